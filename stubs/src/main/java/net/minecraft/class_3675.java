// Stand-in for Minecraft's InputUtil: key types, keys, and whether the window holds a key.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }

    public record class_306(int method_1444) {
    }

    public static boolean method_15987(class_1041 window, int code) {
        return window.held.contains(code);
    }
}
