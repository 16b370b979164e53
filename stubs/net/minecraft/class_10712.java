// Stand-in for Minecraft's class_10712 (the tooltip display component); the mod only receives it.
package net.minecraft;

public class class_10712 {
}
