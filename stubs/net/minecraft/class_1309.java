// Stand-in for Minecraft's class_1309 (a living entity): type, health, max health, equipment,
// and method_6078, the death method the game calls.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final class_1299<?> type;
    public final class_1324 maxHealth;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public float health;
    public boolean dead;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(world);
        this.type = type;
        maxHealth = new class_1324(type.maxHealth());
        health = (float) type.maxHealth();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, (float) maxHealth.baseValue));
    }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    /**
     * Only marks the mob dead, unlike Minecraft, whose death method also drops the mob's loot.
     */
    public void method_6078(class_1282 damageSource) { dead = true; }
}
