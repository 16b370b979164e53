// Stand-in for Minecraft's class_52 (a loot table); its builder keeps the pools given to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static class class_53 {
        public final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }
    }
}
