/*
 * Implements a consumable scroll item: using it picks a random tier, plays a sound and particles,
 * and spawns a ring of named mobs with boosted health around the user. method_7836 drives the flow
 * and calls createMobForTier once for each ring position. createMobForTier uses getMobTypeName to
 * build each mob's display name. The spawned mobs' UUIDs, the user's block position and the tier
 * are passed to RiftMobTracker so that later deaths can be matched to this rift. One static Random
 * is shared by every roll in the class.
 */
package galtalix.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1545;
import net.minecraft.class_1613;
import net.minecraft.class_1632;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import galtalix.RiftMobTracker;
import galtalix.SealboundRiftScroll;

public class SealboundRiftScrollItem extends class_1792 {
    /**
     * Static source for every random roll here: tier, mob count, spawn distance and mob choice.
     */
    private static final Random RANDOM = new Random();

    // Custom sound event for scroll summoning
    public static final class_3414 SCROLL_SUMMON_SOUND = class_2378.method_10230(
        class_7923.field_41172,
        class_2960.method_60655(SealboundRiftScroll.MOD_ID, "scroll_summon"),
        class_3414.method_47908(class_2960.method_60655(SealboundRiftScroll.MOD_ID, "scroll_summon"))
    );

    // Tier definitions
    private static final int TIER_EASY = 1;
    /**
     * createMobForTier's switch handles only these three values. The chat name maps 1 and 2 and
     * gives any other value the Greater name.
     */
    private static final int TIER_MEDIUM = 2;
    private static final int TIER_HARD = 3;

    public SealboundRiftScrollItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true for every stack, whatever its contents.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Spawning, sound, particles and stack shrinking happen only when field_9236 is false and
        // the world is a class_3218. Otherwise the method returns the same result with no side
        // effects.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // tier is 1 to 3 and mobCount is tier plus 1 to 3, so 2 to 6 mobs overall. For
            // example, tier 2 with a roll of 1 gives 2 + 1 + 1 = 4.
            int tier = RANDOM.nextInt(3) + 1;
            int mobCount = tier + RANDOM.nextInt(3) + 1;

            // This block position is captured before spawning, and it is the rift location the
            // tracker receives, not any mob position.
            class_2338 playerPos = user.method_24515();
            List<UUID> spawnedMobIds = new ArrayList<>();

            // Play summon sound
            world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                SCROLL_SUMMON_SOUND,
                class_3419.field_15248,
                1.0f,
                1.0f
            );

            // Spawn particles around player
            serverWorld.method_65096(
                class_2398.field_11214,
                user.method_23317(), user.method_23318() + 1, user.method_23321(),
                50,
                0.5, 1.0, 0.5,
                0.1
            );

            // Spawn magical particles
            serverWorld.method_65096(
                class_2398.field_11240,
                user.method_23317(), user.method_23318() + 0.5, user.method_23321(),
                20,
                0.3, 0.3, 0.3,
                0.05
            );

            for (int i = 0; i < mobCount; i++) {
                // Mobs are spaced evenly on a circle around the user. With 4 mobs the angles are
                // 0, π/2, π and 3π/2, each at a random radius from 3 up to 5 blocks and at the
                // user's height.
                double angle = (2 * Math.PI / mobCount) * i;
                double distance = 3 + RANDOM.nextDouble() * 2;
                double spawnX = user.method_23317() + Math.cos(angle) * distance;
                double spawnZ = user.method_23321() + Math.sin(angle) * distance;
                double spawnY = user.method_23318();

                class_1309 mob = createMobForTier(serverWorld, tier, spawnX, spawnY, spawnZ);
                // createMobForTier returns null only for a tier outside 1 to 3, and such a mob is
                // skipped.
                if (mob != null) {
                    serverWorld.method_8649(mob);
                    spawnedMobIds.add(mob.method_5667());

                    // Spawn particle at mob location
                    serverWorld.method_65096(
                        class_2398.field_23190,
                        spawnX, spawnY + 1, spawnZ,
                        30,
                        0.3, 0.5, 0.3,
                        0.05
                    );
                }
            }

            // Registration and both chat messages happen only if at least one mob was spawned.
            if (!spawnedMobIds.isEmpty()) {
                RiftMobTracker.registerRift(serverWorld, playerPos, spawnedMobIds, tier);

                String tierName = tier == TIER_EASY ? "Minor" : tier == TIER_MEDIUM ? "Standard" : "Greater";
                user.method_7353(
                    class_2561.method_43470("§5The seal breaks! A " + tierName + " Rift has opened!")
                        .method_27692(class_124.field_1064), true
                );
                user.method_7353(
                    class_2561.method_43470("§7Defeat " + mobCount + " creatures to claim your reward!"),
                    false
                );
            }

            // The stack shrinks by one unless method_68878 is true for the user. This happens even
            // when no mob was spawned.
            if (!user.method_68878()) {
                itemStack.method_7934(1);
            }

            return class_1269.field_5812;
        }

        return class_1269.field_5812;
    }

    /**
     * Builds one mob for the tier without adding it to the world, which the caller does. Tiers 2
     * and 3 draw from the same three classes, but tier 3 also fills equipment slots. A tier
     * outside 1 to 3 matches no case, and null is returned.
     */
    private class_1309 createMobForTier(class_3218 world, int tier, double x, double y, double z) {
        class_1309 mob = null;

        switch (tier) {
            case TIER_EASY -> {
                // Even split between the two choices.
                if (RANDOM.nextBoolean()) {
                    mob = new class_1642(class_1299.field_6051, world);
                } else {
                    mob = new class_1613(class_1299.field_6137, world);
                }
            }
            case TIER_MEDIUM -> {
                // Each of the three outcomes has a one-in-three chance.
                int roll = RANDOM.nextInt(3);
                if (roll == 0) {
                    mob = new class_1639(class_1299.field_6076, world);
                } else if (roll == 1) {
                    mob = new class_1632(class_1299.field_6117, world);
                } else {
                    mob = new class_1545(class_1299.field_6099, world);
                }
            }
            case TIER_HARD -> {
                int roll = RANDOM.nextInt(3);
                if (roll == 0) {
                    mob = new class_1639(class_1299.field_6076, world);
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));
                } else if (roll == 1) {
                    mob = new class_1632(class_1299.field_6117, world);
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8475));
                } else {
                    // This outcome fills three equipment slots rather than one.
                    mob = new class_1642(class_1299.field_6051, world);
                    mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8805));
                    mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8058));
                    mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8802));
                }
            }
        }

        if (mob != null) {
            // Rift mobs get 25% more base health and start at full health
            class_1324 healthAttribute = mob.method_5996(class_5134.field_23716);
            // A mob without this attribute keeps its health unchanged but is still positioned and
            // named.
            if (healthAttribute != null) {
                // Worked example: a base of 20 becomes 25, and current health is then set to that
                // new base value of 25.
                double baseHealth = healthAttribute.method_6201();
                healthAttribute.method_6192(baseHealth * 1.25);
                mob.method_6033((float) healthAttribute.method_6201());
            }

            mob.method_5814(x, y, z);

            // The name comes from the class of the mob actually created, not from the tier.
            mob.method_5665(class_2561.method_43470("§5Rift " + getMobTypeName(mob)));
            mob.method_5880(true);
        }

        return mob;
    }

    /**
     * Checks run in this order and the first matching instanceof wins. Anything unmatched is named
     * Creature.
     */
    private String getMobTypeName(class_1309 mob) {
        if (mob instanceof class_1642) return "Guardian";
        if (mob instanceof class_1613) return "Archer";
        if (mob instanceof class_1639) return "Knight";
        if (mob instanceof class_1545) return "Inferno";
        if (mob instanceof class_1632) return "Berserker";
        return "Creature";
    }

    /**
     * Adds the same fixed lines for any stack. The empty text entries act as blank separator
     * lines.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tooltipDisplay, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43470("An ancient scroll bound by a mystical seal").method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Right-click to break the seal and").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("summon creatures from the rift.").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Defeat all creatures to claim rewards!").method_27692(class_124.field_1065));
    }
}
