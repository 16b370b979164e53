// Stand-in for Minecraft's class_1282 (a damage source); the mod only receives it.
package net.minecraft;

public class class_1282 {
}
