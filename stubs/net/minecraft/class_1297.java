// Stand-in for Minecraft's class_1297 (an entity): UUID, world, position, velocity, name.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final UUID uuid = UUID.randomUUID();
    public final class_1937 world;
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public class_2561 customName;
    public boolean customNameVisible;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    /**
     * Only the three coordinates are set here; Minecraft's setPosition also moves the entity's
     * bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The squared distance from this entity to the point. */
    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
