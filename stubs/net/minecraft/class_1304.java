// Stand-in for Minecraft's class_1304 (an equipment slot), with the slots the mod uses.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6169, field_6174
}
