// Stand-in for Minecraft's class_219 (a loot condition that passes at a random chance).
package net.minecraft;

public record class_219(float chance) {
    public static Builder method_932(float chance) {
        return () -> new class_219(chance);
    }

    public interface Builder {
        class_219 build();
    }
}
