// Stand-in for Minecraft's class_1613 (the skeleton).
package net.minecraft;

public class class_1613 extends class_1309 {
    public class_1613(class_1299<class_1613> type, class_1937 world) {
        super(type, world);
    }
}
