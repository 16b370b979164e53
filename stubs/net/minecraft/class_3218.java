// Stand-in for Minecraft's class_3218 (a server world): the particles spawned in it and its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    /**
     * Only records the particles and returns count, where Minecraft returns how many players were
     * sent them.
     */
    public int method_65096(class_2400 type, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    }

    public record Particles(class_2400 type, double x, double y, double z, int count) {
    }
}
