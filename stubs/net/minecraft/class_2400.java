// Stand-in for Minecraft's class_2400 (a particle type without options).
package net.minecraft;

public record class_2400(String name) {
}
