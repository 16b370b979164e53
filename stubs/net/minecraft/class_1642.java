// Stand-in for Minecraft's class_1642 (the zombie).
package net.minecraft;

public class class_1642 extends class_1309 {
    public class_1642(class_1299<class_1642> type, class_1937 world) {
        super(type, world);
    }
}
