// Stand-in for Minecraft's class_2398 (particle types), named by intermediary field.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_23190 = new class_2400("field_23190"), field_11207 = new class_2400("field_11207"),
        field_11216 = new class_2400("field_11216"), field_11214 = new class_2400("field_11214"), field_11240 = new class_2400("field_11240");
}
