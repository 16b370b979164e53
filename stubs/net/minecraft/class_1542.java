// Stand-in for Minecraft's class_1542 (an item entity): its stack and pickup delay.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
