// Stand-in for Minecraft's class_1299 (an entity type), carrying the base max health of its mobs.
package net.minecraft;

public record class_1299<T>(String name, double maxHealth) {
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", 20);
    public static final class_1299<class_1613> field_6137 = new class_1299<>("skeleton", 20);
    public static final class_1299<class_1639> field_6076 = new class_1299<>("wither_skeleton", 20);
    public static final class_1299<class_1632> field_6117 = new class_1299<>("vindicator", 24);
    public static final class_1299<class_1545> field_6099 = new class_1299<>("blaze", 20);
}
