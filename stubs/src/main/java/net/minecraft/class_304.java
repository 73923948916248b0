// Stand-in for Minecraft's KeyBinding: its translation key and the key bound to it now.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public class_3675.class_306 boundKey;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(code);
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
