// Stand-in for Minecraft's class_124 (text formatting), with the constants the mod uses.
package net.minecraft;

public enum class_124 {
    field_1064, field_1080, field_1065
}
