// Stand-in for Minecraft's class_1937 (a world): its side, entities and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /**
     * Only records the sound, where Minecraft plays it to nearby players.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }
}
