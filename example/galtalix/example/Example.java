// Starts the mod as Minecraft would, through the stand-in loader (run with its agent, so that the
// mod's mixin is applied), and runs each of the mod's jobs. Every result printed comes from the mod.
package galtalix.example;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import galtalix.RiftMobTracker;
import galtalix.SealboundRiftScroll;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;

public class Example {
    /**
     * Every player here gets the scrolls in this hand, and each use and count check reads the same
     * one.
     */
    static final class_1268 HAND = class_1268.field_5808;

    public static void main(String[] args) throws Exception {
        out("== 1. Start: the loader runs the main and client entrypoints");
        // Has to come first: the registry lookup and the event calls below find the mod's item and
        // listeners only once the entrypoints have run.
        StandInLoader.start(EnvType.CLIENT);
        class_1792 scroll = class_7923.field_41178.get(class_2960.method_60655(SealboundRiftScroll.MOD_ID, "galtalix"));
        out("item registry holds " + scroll + ", max stack " + scroll.maxCount);

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // The listener adds to the empty list passed in, so what prints is exactly what the mod
        // adds to this tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        out("== 2. Creative tab " + class_7706.field_41060.value() + " lists " + entries);

        out("== 3. Chest loot");
        // Four chest tables and one entity table; the mod's tests expect entities/zombie to get no
        // pool.
        for (String path : List.of("chests/simple_dungeon", "chests/village/village_weaponsmith", "chests/ancient_city", "chests/igloo_chest", "entities/zombie")) {
            class_52.class_53 table = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(null, class_2960.method_60655("minecraft", path)), table, LootTableSource.VANILLA);
            out(path + (table.pools.isEmpty() ? ": no pool added" : ""));
            // Reads only the first condition and first entry of each pool; the tests expect one
            // roll and a chance set by the table, such as 0.012 for simple_dungeon.
            table.pools.forEach(pool -> out("  pool: rolls " + pool.rolls.value() + ", chance " + pool.conditions.get(0).chance()
                + ", entry " + pool.entries.get(0).item + " (weight " + pool.entries.get(0).weight + ")"));
        }

        out("== 4. Using the scroll on a server world, holding 3 (the log line gives the tier)");
        // A server world: on the client world further down, the scroll spawns nothing.
        class_3218 world = new class_3218();
        class_1657 player = player(world, 0, scroll);
        out("result: " + scroll.method_7836(world, player, HAND));
        List<class_1309> mobs = new ArrayList<>();
        // The list holds the player as well; this keeps the living entities that are not players,
        // the rift's mobs, for part 6.
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1309 mob && !(entity instanceof class_1657)) {
                mobs.add(mob);
                System.out.printf("mob %s at %.2f %.2f %.2f, health %.1f of %.1f, equipment %s%n", mob.customName.string, mob.x, mob.y, mob.z,
                    mob.health, mob.maxHealth.baseValue, mob.equipment.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().item).toList());
            }
        }
        player.messages.forEach(message -> out("message: " + message.string + " " + message.formatting));
        printEffects(world);
        out("scrolls left: " + player.method_5998(HAND).count);
        // A client world, as the mod's tests name it, and a second server world for the creative
        // player, so neither disturbs the first rift.
        class_1657 client = player(new class_1937(true), 0, scroll), creative = player(new class_3218(), 0, scroll);
        creative.creative = true;
        for (class_1657 other : List.of(client, creative)) {
            scroll.method_7836(other.world, other, HAND);
            // A client world should still hold only its player, while creative mode spawns mobs
            // but keeps all 3 scrolls.
            out((other == client ? "on a client's world: " : "in creative mode: ") + "entities " + other.world.entities.size() + ", scrolls left " + other.method_5998(HAND).count);
        }

        out("== 5. Tooltip and glint");
        scroll.method_67187(player.method_5998(HAND), new class_1792.class_9635(), new class_10712(),
            line -> out("tooltip: '" + line.string + "' " + line.formatting), new class_1836());
        out("glint: " + scroll.method_7886(player.method_5998(HAND)));

        out("== 6. The rift: its mobs and a zombie of no rift die through their death method, as the game calls it");
        class_1657 far = player(world, 100, scroll);
        // Cleared so the effects printed for part 6 are only those of the sealing.
        world.sounds.clear();
        world.particles.clear();
        // Entities added past this index are the rift's rewards, which the last loop prints.
        int before = world.entities.size();
        // This zombie is never added to the world, so it leaves the index unchanged; with no
        // custom name, its death should not count toward the rift.
        mobs.add(new class_1642(class_1299.field_6051, world));
        for (class_1309 mob : mobs) {
            // The stub's death method only sets dead, so any message or reward that follows comes
            // from the mod's mixin on it.
            mob.method_6078(new class_1282());
            out((mob.customName == null ? "the zombie" : mob.customName.string) + " died; tracked now: " + RiftMobTracker.isTrackedMob(mob.uuid));
        }
        out("the player at the rift got: " + player.messages.get(player.messages.size() - 1).string);
        out("the player 100 blocks away got " + far.messages.size() + " messages");
        printEffects(world);
        for (class_1297 entity : world.entities.subList(before, world.entities.size())) {
            class_1542 reward = (class_1542) entity;
            System.out.printf("reward: %d x %s at %.2f %.2f %.2f%n", reward.stack.count, reward.stack.item, reward.x, reward.y, reward.z);
        }
    }

    private static void out(String line) {
        System.out.println(line);
    }

    /**
     * Places a player at (x, 64, 0) with 3 scrolls in HAND and adds it to the world's entities.
     */
    private static class_1657 player(class_1937 world, double x, class_1792 scroll) {
        class_1657 player = new class_1657(world);
        player.method_5814(x, 64, 0);
        player.hands.put(HAND, new class_1799(scroll, 3));
        world.method_8649(player);
        return player;
    }

    private static void printEffects(class_3218 world) {
        world.sounds.forEach(s -> System.out.printf("sound: %s (%s) at %.1f %.1f %.1f, pitch %.1f%n", s.sound().id(), s.category(), s.x(), s.y(), s.z(), s.pitch()));
        // Particle counts are summed per type name, and the LinkedHashMap keeps the order types
        // first appear in, so bursts of 10 and 5 of one type print as 15.
        world.particles.stream().collect(Collectors.groupingBy(p -> p.type().name(), LinkedHashMap::new, Collectors.summingInt(p -> p.count())))
            .forEach((type, count) -> out("particles: " + count + " x " + type));
    }
}
