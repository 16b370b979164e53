// Stand-in for Minecraft's class_5134 (the entity attributes), with max health.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health");
}
