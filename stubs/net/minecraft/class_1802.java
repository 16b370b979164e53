// Stand-in for Minecraft's class_1802 (items), named by intermediary field.
package net.minecraft;

public class class_1802 {
    public static final class_1792
        field_8287 = item("field_8287"),
        field_8620 = item("field_8620"),
        field_8695 = item("field_8695"),
        field_8687 = item("field_8687"),
        field_8477 = item("field_8477"),
        field_8367 = item("field_8367"),
        field_22021 = item("field_22021"),
        field_8288 = item("field_8288"),
        field_8634 = item("field_8634"),
        field_8894 = item("field_8894"),
        field_22022 = item("field_22022"),
        field_8475 = item("field_8475"),
        field_8805 = item("field_8805"),
        field_8058 = item("field_8058"),
        field_8802 = item("field_8802");

    /**
     * Each item's id path is its own field name, and the item is never put in a registry, unlike
     * Minecraft.
     */
    private static class_1792 item(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)));
    }
}
