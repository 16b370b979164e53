/*
 * Fabric entry point that registers the scroll item under the mod namespace, lists it in a
 * creative tab, and adds a small chance of one scroll to matching chest loot tables. The item must
 * be registered first, because both event callbacks read the static item field when they later
 * fire.
 */
package galtalix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galtalix.item.SealboundRiftScrollItem;

public class SealboundRiftScroll implements ModInitializer {
	public static final String MOD_ID = "sealbound-rift-scroll-mwtmyqsc";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize assigns it; the creative-tab and loot callbacks read it at
	 * event time.
	 */
	public static class_1792 SealboundRiftScroll_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Sealbound Rift Scroll Mod!");

		// Register Item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "galtalix");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
	    SealboundRiftScroll_ITEM = registerItem(
				itemKey,
				SealboundRiftScrollItem::new,
				new class_1792.class_1793().method_63686(itemKey).method_7889(16));

		// Add item to a creative inventory tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(SealboundRiftScroll_ITEM));

		// Add item to chest loot tables
		LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
			class_2960 id = key.method_29177();
			String p = id.method_12832();
			// Every chests/ path already sets any, so the named flags below only choose the
			// chance, not whether the pool is added.
			boolean any = p.startsWith("chests/");
			boolean dungeon = "chests/simple_dungeon".equals(p);
			boolean mineshaft = "chests/abandoned_mineshaft".equals(p);
			boolean stronghold = "chests/stronghold_corridor".equals(p) || "chests/stronghold_crossing".equals(p) || "chests/stronghold_library".equals(p);
			boolean city = "chests/ancient_city".equals(p);
			boolean village = p.startsWith("chests/village/village_");
			boolean jungleTemple = "chests/jungle_temple".equals(p);
			boolean desertPyramid = "chests/desert_pyramid".equals(p);
			boolean ruinedPortal = "chests/ruined_portal".equals(p);
			boolean woodlandMansion = "chests/woodland_mansion".equals(p);
			if (any || dungeon || mineshaft || stronghold || city || village || jungleTemple || desertPyramid || ruinedPortal || woodlandMansion) {
				// 0.8% base; village slightly lower, loot-rich chests slightly higher
				float chance = 0.008f;
				// Later assignments override earlier ones: chests/simple_dungeon ends at 0.012 and
				// chests/village/village_plains at 0.005, while paths matching no named flag keep
				// 0.008.
				if (village) chance = 0.005f;
				if (dungeon || stronghold || jungleTemple || desertPyramid || woodlandMansion) chance = 0.012f;
				if (city) chance = 0.010f;
				if (ruinedPortal || mineshaft) chance = 0.008f;
				
				// One roll, gated by a random-chance condition built from chance, yielding a
				// single scroll; the pool is appended alongside the table's existing pools.
				var pool = class_55.method_347()
					.method_352(class_44.method_32448(1))
					.conditionally(class_219.method_932(chance).build())
					.method_351(class_77.method_411(SealboundRiftScroll_ITEM).method_437(1));
				tableBuilder.method_336(pool);
			}
		});

		LOGGER.info("Sealbound Rift Scroll Mod initialized successfully!");
	}

	/**
	 * Registers an item.
	 *
	 * @param itemKey the item's registry key
	 * @param itemFactory the item factory to create the item with the settings
	 * @param settings the item settings
	 * @return the registered item
	 * @param <T> item
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> itemKey, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// The key is applied to the settings before the factory builds the item, and the item is
		// then registered under that same key.
		settings = settings.method_63686(itemKey); // Apply the key to settings
		T item = itemFactory.apply(settings);
		class_2378.method_39197(class_7923.field_41178, itemKey, item);
		return item;
	}
}
