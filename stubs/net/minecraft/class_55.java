// Stand-in for Minecraft's class_55 (a loot pool); its builder keeps the rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        /**
         * Stays null until method_352 is called, where Minecraft's pool builder starts at one
         * roll.
         */
        public class_44 rolls;
        public final List<class_219> conditions = new ArrayList<>();
        public final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 conditionally(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }
    }
}
