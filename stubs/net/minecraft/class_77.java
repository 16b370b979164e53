// Stand-in for Minecraft's class_77 (a loot entry that yields an item), with its weight.
package net.minecraft;

public class class_77 {
    public final class_1792 item;
    public int weight = 1;

    private class_77(class_1792 item) { this.item = item; }
    public static class_77 method_411(class_1792 item) { return new class_77(item); }

    public class_77 method_437(int weight) {
        this.weight = weight;
        return this;
    }
}
