// Stand-in for Minecraft's class_1836 (the tooltip type); the mod only receives it.
package net.minecraft;

public class class_1836 {
}
