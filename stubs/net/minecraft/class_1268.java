// Stand-in for Minecraft's class_1268 (a hand: main and off).
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
