/*
 * Keeps two static maps that link spawned rift mobs to a rift record, so each reported mob death
 * counts down its rift and the last death triggers completion effects and reward drops at the
 * rift's center. registerRift must run first, since onMobDeath only recognises mob IDs it placed
 * in the mob-to-rift map. Both maps are unsynchronised static state shared across the process, and
 * cleanup empties them without paying out rewards.
 */
package galtalix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Tracks rift mobs and completes the rift when all mobs are defeated.
 * When all rift mobs die, reward items are spawned at the portal location.
 */
public class RiftMobTracker {
    // Map of rift ID to rift data
    private static final Map<UUID, RiftData> activeRifts = new HashMap<>();
    // Map of mob UUID to rift ID
    private static final Map<UUID, UUID> mobToRift = new HashMap<>();

    /**
     * Per-rift record: remainingMobs shrinks as deaths arrive, while originalMobCount keeps the
     * registered list size for the bonus-reward thresholds.
     */
    public static class RiftData {
        public final class_3218 world;
        public final class_2338 centerPos;
        public final Set<UUID> remainingMobs;
        public final int tier;
        public final int originalMobCount;

        public RiftData(class_3218 world, class_2338 centerPos, List<UUID> mobIds, int tier) {
            this.world = world;
            this.centerPos = centerPos;
            // Copying into a set drops duplicate IDs, so a list with one ID twice gives one
            // remaining mob but an originalMobCount of two.
            this.remainingMobs = new HashSet<>(mobIds);
            this.tier = tier;
            this.originalMobCount = mobIds.size();
        }
    }

    /**
     * Register a new rift with its mob UUIDs
     */
    public static UUID registerRift(class_3218 world, class_2338 center, List<UUID> mobIds, int tier) {
        // A fresh random ID keys each rift, so registering the same mobs or position twice creates
        // two separate rifts.
        UUID riftId = UUID.randomUUID();
        RiftData data = new RiftData(world, center, mobIds, tier);
        activeRifts.put(riftId, data);
        
        // A mob ID already linked to an earlier rift is relinked here, so its death counts only
        // toward the new rift. An empty list registers a rift that no death can complete.
        for (UUID mobId : mobIds) {
            mobToRift.put(mobId, riftId);
        }
        
        SealboundRiftScroll.LOGGER.info("Registered rift {} with {} mobs at tier {}", riftId, mobIds.size(), tier);
        return riftId;
    }

    /**
     * Called when a rift mob dies. Returns true if the mob belonged to an active rift;
     * the rift is completed once its last mob dies.
     */
    public static boolean onMobDeath(UUID mobId) {
        // Removing the link first means a second death report for the same mob returns false and
        // cannot count twice.
        UUID riftId = mobToRift.remove(mobId);
        if (riftId == null) {
            return false; // Not a tracked rift mob
        }

        RiftData data = activeRifts.get(riftId);
        if (data == null) {
            return false;
        }

        data.remainingMobs.remove(mobId);
        SealboundRiftScroll.LOGGER.info("Rift mob killed. {} remaining", data.remainingMobs.size());

        // Only the death that empties the set completes the rift; three mobs need three distinct
        // reported deaths.
        if (data.remainingMobs.isEmpty()) {
            // Rift complete! Spawn rewards
            completeRift(riftId, data);
        }

        return true;
    }

    private static void completeRift(UUID riftId, RiftData data) {
        // Removing the rift before any effects run keeps it from completing again.
        activeRifts.remove(riftId);

        class_3218 world = data.world;
        class_2338 center = data.centerPos;

        // Play completion sound
        world.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(),
            class_3417.field_14981, class_3419.field_15256, 1.0f, 1.5f);

        // Add completion particles
        class_243 portalCenter = new class_243(center.method_10263() + 0.5, center.method_10264() + 1, center.method_10260() + 0.5);
        // Issues 100 single-particle calls at the portal center, followed by two larger batched
        // bursts.
        for (int i = 0; i < 100; i++) {
            world.method_65096(class_2398.field_23190,
                portalCenter.field_1352, portalCenter.field_1351, portalCenter.field_1350,
                1, 0.5, 0.5, 0.5, 0.1);
        }
        world.method_65096(class_2398.field_11207,
            portalCenter.field_1352, portalCenter.field_1351, portalCenter.field_1350,
            50, 0.3, 0.3, 0.3, 0.05);
        world.method_65096(class_2398.field_11216,
            portalCenter.field_1352, portalCenter.field_1351, portalCenter.field_1350,
            30, 0.5, 0.3, 0.5, 0.02);

        // Spawn rewards based on tier
        spawnRewards(world, center, data.tier, data.originalMobCount);

        // Notify nearby players
        world.method_18456().stream()
            .filter(p -> p.method_5649(center.method_10263(), center.method_10264(), center.method_10260()) < 2500)
            .forEach(p -> p.method_7353(
                class_2561.method_43470("§5§lThe Rift has been sealed! §6Rewards have appeared!"), true));

        SealboundRiftScroll.LOGGER.info("Rift {} completed! Spawning tier {} rewards.", riftId, data.tier);
    }

    /**
     * Builds item stacks from tier and mob count, then drops each as a separate item entity above
     * the center. A new unseeded Random per call makes every payout differ.
     */
    private static void spawnRewards(class_3218 world, class_2338 center, int tier, int mobCount) {
        Random random = new Random();
        List<class_1799> rewards = new ArrayList<>();

        // Base rewards based on tier
        int baseXp = 3 * tier;
        // The base stack holds 3 * tier plus 0 to 4; tier 2 gives 6 to 10.
        rewards.add(new class_1799(class_1802.field_8287, baseXp + random.nextInt(5)));

        // Tier-specific loot
        switch (tier) {
            // Tiers other than 1, 2 and 3 match no case and get only the base stack plus the
            // mob-count bonuses.
            case 1 -> {
                rewards.add(new class_1799(class_1802.field_8620, 2 + random.nextInt(4)));
                rewards.add(new class_1799(class_1802.field_8695, 1 + random.nextInt(3)));
                // nextFloat is uniform in [0, 1), so this extra stack appears about 30% of the
                // time; the later checks work the same way with their own odds.
                if (random.nextFloat() < 0.3f) {
                    rewards.add(new class_1799(class_1802.field_8687, 1 + random.nextInt(2)));
                }
            }
            case 2 -> {
                rewards.add(new class_1799(class_1802.field_8620, 4 + random.nextInt(6)));
                rewards.add(new class_1799(class_1802.field_8695, 3 + random.nextInt(4)));
                rewards.add(new class_1799(class_1802.field_8477, 1 + random.nextInt(2)));
                if (random.nextFloat() < 0.4f) {
                    rewards.add(new class_1799(class_1802.field_8687, 2 + random.nextInt(3)));
                }
                if (random.nextFloat() < 0.2f) {
                    rewards.add(new class_1799(class_1802.field_8367, 1));
                }
            }
            // The three rolls in this tier are independent, so any mix of the 50%, 30% and 15%
            // extras can drop together.
            case 3 -> {
                rewards.add(new class_1799(class_1802.field_8620, 8 + random.nextInt(8)));
                rewards.add(new class_1799(class_1802.field_8695, 5 + random.nextInt(6)));
                rewards.add(new class_1799(class_1802.field_8477, 3 + random.nextInt(4)));
                rewards.add(new class_1799(class_1802.field_8687, 4 + random.nextInt(5)));
                if (random.nextFloat() < 0.5f) {
                    rewards.add(new class_1799(class_1802.field_22021, 1 + random.nextInt(2)));
                }
                if (random.nextFloat() < 0.3f) {
                    rewards.add(new class_1799(class_1802.field_8367, 1 + random.nextInt(2)));
                }
                if (random.nextFloat() < 0.15f) {
                    rewards.add(new class_1799(class_1802.field_8288, 1));
                }
            }
        }

        // Bonus for killing many mobs
        if (mobCount >= 4) {
            // Four or more registered mobs add a stack of 1 to 3; five or more also pass the next
            // check and add another of 1 to 2.
            rewards.add(new class_1799(class_1802.field_8634, random.nextInt(3) + 1));
        }
        if (mobCount >= 5) {
            rewards.add(new class_1799(class_1802.field_8894, random.nextInt(2) + 1));
        }

        // Spawn the items
        for (class_1799 reward : rewards) {
            // Offsets fall in [-0.75, 0.75) blocks, scattering stacks around the block center.
            double offsetX = (random.nextDouble() - 0.5) * 1.5;
            double offsetZ = (random.nextDouble() - 0.5) * 1.5;
            class_1542 itemEntity = new class_1542(world,
                center.method_10263() + 0.5 + offsetX,
                center.method_10264() + 1.5,
                center.method_10260() + 0.5 + offsetZ,
                reward);
            // Horizontal velocity is a tenth of the offset, pushing items outward from the center,
            // with a fixed upward part of 0.3.
            itemEntity.method_18800(offsetX * 0.1, 0.3, offsetZ * 0.1);
            itemEntity.method_6982(10);
            world.method_8649(itemEntity);
        }
    }

    /**
     * Check if an entity is a tracked rift mob
     */
    public static boolean isTrackedMob(UUID mobId) {
        return mobToRift.containsKey(mobId);
    }

    /**
     * Clean up all tracked rifts
     */
    public static void cleanup() {
        // Rifts still in progress are dropped, and later deaths of their mobs return false from
        // onMobDeath.
        activeRifts.clear();
        mobToRift.clear();
    }
}
