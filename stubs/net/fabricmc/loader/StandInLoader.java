// Stand-in for Fabric Loader, the host's part: a Java agent that applies the mixin configs named
// in each fabric.mod.json with the real Mixin library, and start(), which runs the entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class StandInLoader {
    /** Set by the mixin service when Mixin offers it; used once Mixin has started. */
    static IMixinTransformerFactory transformerFactory;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        strings("mixins").forEach(Mixins::addConfiguration);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it silently and load the class unchanged
                    return null;
                }
            }
        });
    }

    /** Runs every mod's main entrypoints and then, when started as the client, their client entrypoints. */
    public static void start(EnvType side) throws Exception {
        for (String name : strings("entrypoints.main")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : side == EnvType.CLIENT ? strings("entrypoints.client") : List.<String>of()) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The strings in the array at the dotted path, in every fabric.mod.json. */
    private static List<String> strings(String path) throws Exception {
        List<String> strings = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                JsonElement element = new JsonParser().parse(reader);
                for (String member : path.split("\\.")) {
                    JsonObject object = element.getAsJsonObject();
                    element = object.has(member) ? object.get(member) : new com.google.gson.JsonArray();
                }
                element.getAsJsonArray().forEach(string -> strings.add(string.getAsString()));
            }
        }
        return strings;
    }
}
