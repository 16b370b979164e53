/*
 * Client-side entry point that only logs a message when the client initializes and registers
 * nothing else.
 */
package galtalix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SealboundRiftScrollClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		SealboundRiftScroll.LOGGER.info("Sealbound Rift Scroll Mod Client Initializer loaded.");
	}
}
