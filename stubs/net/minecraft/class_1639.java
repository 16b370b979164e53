// Stand-in for Minecraft's class_1639 (the wither skeleton).
package net.minecraft;

public class class_1639 extends class_1309 {
    public class_1639(class_1299<class_1639> type, class_1937 world) {
        super(type, world);
    }
}
