// Stand-in for Minecraft's class_3419 (a sound category), with the categories the mod uses.
package net.minecraft;

public enum class_3419 {
    field_15256, field_15248
}
