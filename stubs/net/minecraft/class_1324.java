// Stand-in for Minecraft's class_1324 (an entity's attribute instance): keeps a base value.
package net.minecraft;

public class class_1324 {
    public double baseValue;

    public class_1324(double baseValue) { this.baseValue = baseValue; }
    public double method_6201() { return baseValue; }
    public void method_6192(double baseValue) { this.baseValue = baseValue; }
}
