// Stand-in for Minecraft's class_2561 (text): keeps its string and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    public final String string;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /**
     * Appends every formatting, where Minecraft merges each into one style.
     */
    public class_2561 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }
}
