// Stand-in for Minecraft's class_1657 (a player): hands, creative mode, messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_2561> messages = new ArrayList<>();
    public boolean creative;

    public class_1657(class_1937 world) {
        super(new class_1299<>("player", 20), world);
    }

    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }
    public boolean method_68878() { return creative; }
    /**
     * Ignores overlay, unlike Minecraft, where true shows the message above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
