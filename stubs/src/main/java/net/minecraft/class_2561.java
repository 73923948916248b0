// Stand-in for Minecraft's Text and MutableText: a literal with its formatting and appended texts, shown with § codes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private class_124 formatting;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27692(class_124 formatting) {
        // Keeps only the last formatting; the game merges each into the style.
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder shown = new StringBuilder(formatting == null ? "" : formatting.toString()).append(text);
        siblings.forEach(shown::append);
        return shown.toString();
    }
}
