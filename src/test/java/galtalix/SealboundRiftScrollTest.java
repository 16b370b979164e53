package galtalix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;

/** Runs with the stand-in loader's agent, so the mod's mixin is applied; the mod is started once, as the client. */
class SealboundRiftScrollTest {
    /**
     * Collects standard error while the mod starts; the client entrypoint test searches it for the
     * client initializer's log line.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    static final class_1268 HAND = class_1268.field_5808;
    static class_1792 scroll;

    @BeforeAll
    static void start() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        StandInLoader.start(EnvType.CLIENT);
        System.setErr(err);
        scroll = SealboundRiftScroll.SealboundRiftScroll_ITEM;
    }

    @BeforeEach
    void forgetRifts() {
        // The tracker's rifts are shared by every test through static calls, so each test starts
        // with none.
        RiftMobTracker.cleanup();
    }

    static class_1657 player(class_1937 world, double x) {
        class_1657 player = new class_1657(world);
        player.method_5814(x, 64, 0);
        player.hands.put(HAND, new class_1799(scroll, 3));
        world.method_8649(player);
        return player;
    }

    static Stream<class_1309> mobs(class_1937 world) {
        // Fit only before rewards drop: item entities are not living entities and would fail the
        // cast.
        return world.entities.stream().filter(e -> !(e instanceof class_1657)).map(class_1309.class::cast);
    }

    static List<class_1799> rewards(class_1937 world) {
        return world.entities.stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).stack).toList();
    }

    @Test
    void startRegistersTheScrollAndItsSound() {
        assertSame(scroll, class_7923.field_41178.get(class_2960.method_60655(SealboundRiftScroll.MOD_ID, "galtalix")));
        assertEquals(16, scroll.maxCount);
        assertNotNull(class_7923.field_41172.get(class_2960.method_60655(SealboundRiftScroll.MOD_ID, "scroll_summon")));
    }

    @Test
    void theLoaderRunsTheClientEntrypoint() {
        assertTrue(LOG.toString().contains("Client Initializer loaded"));
    }

    @Test
    void creativeTabListsTheScroll() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        assertEquals(List.of(scroll), entries);
    }

    @Test
    void chestLootGetsOnePoolAtTheChanceOfItsKind() {
        // A chance of 0 marks a table that must get no pool; each other table must get exactly one
        // pool at its chance.
        Map.of("chests/simple_dungeon", 0.012f, "chests/ancient_city", 0.010f, "chests/village/village_weaponsmith", 0.005f,
            "chests/igloo_chest", 0.008f, "entities/zombie", 0f).forEach((path, chance) -> {
            class_52.class_53 table = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(null, class_2960.method_60655("minecraft", path)), table, LootTableSource.VANILLA);
            assertEquals(chance == 0 ? 0 : 1, table.pools.size(), path);
            for (class_55.class_56 pool : table.pools) {
                assertEquals(chance, pool.conditions.get(0).chance(), path);
                assertEquals(1, pool.rolls.value());
                assertSame(scroll, pool.entries.get(0).item);
            }
        });
    }

    @Test
    void usingTheScrollOpensARiftAndUsesOneUp() {
        class_3218 world = new class_3218();
        class_1657 player = player(world, 0);
        assertEquals(class_1269.field_5812, scroll.method_7836(world, player, HAND));
        assertEquals(2, player.method_5998(HAND).count);
        List<class_1309> mobs = mobs(world).toList();
        assertTrue(mobs.stream().allMatch(mob -> RiftMobTracker.isTrackedMob(mob.uuid) && mob.customName.string.startsWith("§5Rift ")));
        // Message 1 gives the mob count; message 0, as the roll test reads it, names the tier.
        assertEquals("§7Defeat " + mobs.size() + " creatures to claim your reward!", player.messages.get(1).string);
        assertEquals(SealboundRiftScroll.MOD_ID + ":scroll_summon", world.sounds.get(0).sound().id().toString());
        assertFalse(world.particles.isEmpty());
    }

    @Test
    void aClientWorldSpawnsNothingAndCreativeKeepsTheScroll() {
        class_1937 clientWorld = new class_1937(true);
        class_1657 client = player(clientWorld, 0);
        assertEquals(class_1269.field_5812, scroll.method_7836(clientWorld, client, HAND));
        // On a client world nothing is added beyond the player and no scroll is spent, yet use
        // still reports the same result.
        assertEquals(List.of(client), clientWorld.entities);
        assertEquals(3, client.method_5998(HAND).count);

        class_3218 world = new class_3218();
        class_1657 creative = player(world, 0);
        creative.creative = true;
        scroll.method_7836(world, creative, HAND);
        assertEquals(3, creative.method_5998(HAND).count);
        assertTrue(mobs(world).findAny().isPresent());
    }

    @Test
    void everyRollSpawnsTierPlusOneToThreeStrongerMobsAndTierThreeArmsThem() {
        boolean sawTierThree = false;
        // Tier and mob count vary from roll to roll, so many rolls are made; sawTierThree makes
        // sure the armed case ran at least once.
        for (int i = 0; i < 200; i++) {
            class_3218 world = new class_3218();
            class_1657 player = player(world, 0);
            scroll.method_7836(world, player, HAND);
            // The fifth word of the first message names the tier: Minor gives 1, Standard 2,
            // Greater 3; an unknown word gives indexOf -1, so tier 0.
            int tier = List.of("Minor", "Standard", "Greater").indexOf(player.messages.get(0).string.split(" ")[4]) + 1;
            List<class_1309> mobs = mobs(world).toList();
            assertTrue(mobs.size() >= tier + 1 && mobs.size() <= tier + 3, tier + ": " + mobs.size());
            for (class_1309 mob : mobs) {
                // Max health is raised by a quarter, so a zombie's 20 becomes 25 and a
                // vindicator's 24 becomes 30; health must then equal that new maximum.
                assertEquals(1.25 * mob.type.maxHealth(), mob.maxHealth.baseValue, 1e-9);
                assertEquals(mob.maxHealth.baseValue, mob.health, 1e-6);
                assertEquals(tier == 3, !mob.equipment.isEmpty());
            }
            sawTierThree |= tier == 3;
        }
        assertTrue(sawTierThree);
    }

    @Test
    void tooltipAndGlint() {
        List<class_2561> lines = new java.util.ArrayList<>();
        scroll.method_67187(null, null, null, lines::add, null);
        assertEquals("Defeat all creatures to claim rewards!", lines.get(5).string);
        assertTrue(scroll.method_7886(null));
    }

    @Test
    void theLastMobsDeathSealsTheRiftForNearbyPlayersAndDropsRewardsAtItsCentre() {
        class_3218 world = new class_3218();
        class_1657 user = player(world, 0);
        // Just inside and just outside 50 blocks from the user at x 0, to pin how far the sealing
        // message reaches.
        class_1657 near = player(world, 49.9);
        class_1657 far = player(world, 50.1);
        scroll.method_7836(world, user, HAND);
        List<class_1309> mobs = mobs(world).toList();
        // A zombie that is not one of the rift's dies first and must not count toward sealing.
        new class_1642(class_1299.field_6051, world).method_6078(null);
        for (class_1309 mob : mobs) {
            // Checked before each death, so rewards may appear only after the last mob dies.
            assertTrue(rewards(world).isEmpty());
            mob.method_6078(null);
            assertFalse(RiftMobTracker.isTrackedMob(mob.uuid));
        }
        int dropped = rewards(world).size();
        assertTrue(dropped >= 3);
        // Reports the first mob's death again after sealing; the reward count must not change.
        mobs.get(0).method_6078(null);
        assertEquals(dropped, rewards(world).size(), "a second death report changes nothing");
        assertEquals("§5§lThe Rift has been sealed! §6Rewards have appeared!", near.messages.get(0).string);
        assertTrue(far.messages.isEmpty());
        // Sound 0 is the summoning sound, so index 1 is the one played on sealing.
        assertEquals(class_3417.field_14981, world.sounds.get(1).sound());
        // Rewards drop around the centre of the user's block (0, 64, 0): x and z within 0.75 of
        // 0.5, and y at 65.5.
        assertTrue(world.entities.stream().skip(world.entities.size() - dropped).allMatch(e -> Math.abs(e.x - 0.5) <= 0.75 && e.y == 65.5 && Math.abs(e.z - 0.5) <= 0.75));
    }

    @Test
    void trackerRewardsGrowWithTierAndMobCountAndCleanupDropsUnsealedRifts() {
        for (int tier = 1; tier <= 3; tier++) {
            for (int count = 3; count <= 5; count++) {
                class_3218 world = new class_3218();
                List<UUID> ids = Stream.generate(UUID::randomUUID).limit(count).toList();
                RiftMobTracker.registerRift(world, new class_2338(0, 64, 0), ids, tier);
                ids.forEach(id -> assertTrue(RiftMobTracker.isTrackedMob(id)));
                assertFalse(RiftMobTracker.onMobDeath(UUID.randomUUID()));
                // Every tracked death reports true; the last one seals the rift and drops its
                // rewards.
                ids.forEach(id -> assertTrue(RiftMobTracker.onMobDeath(id)));
                class_1799 first = rewards(world).get(0);
                // The first stack is field_8287 with 3×tier to 3×tier+4 items, so 6 to 10 at tier
                // 2.
                assertTrue(first.item == class_1802.field_8287 && first.count >= 3 * tier && first.count <= 3 * tier + 4);
                List<class_1792> items = rewards(world).stream().map(stack -> stack.item).toList();
                // The extra items appear only for rifts of at least 4 and at least 5 mobs.
                assertEquals(count >= 4, items.contains(class_1802.field_8634));
                assertEquals(count >= 5, items.contains(class_1802.field_8894));
            }
        }
        class_3218 world = new class_3218();
        UUID mob = UUID.randomUUID();
        RiftMobTracker.registerRift(world, new class_2338(0, 64, 0), List.of(mob), 1);
        // Cleanup forgets an unsealed rift: its mob is no longer tracked, its death reports false
        // and nothing drops.
        RiftMobTracker.cleanup();
        assertFalse(RiftMobTracker.isTrackedMob(mob));
        assertFalse(RiftMobTracker.onMobDeath(mob));
        assertTrue(world.entities.isEmpty());
    }
}
