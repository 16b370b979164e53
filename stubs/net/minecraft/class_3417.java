// Stand-in for Minecraft's class_3417 (sound events), named by intermediary field.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14981 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14981"));
}
