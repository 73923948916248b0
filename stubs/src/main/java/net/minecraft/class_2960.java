// Stand-in for Minecraft's Identifier: a namespaced id, checked as the game checks it.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
    public class_2960 {
        if (!method_12836.matches("[a-z0-9_.-]+") || !method_12832.matches("[a-z0-9_./-]+")) {
            // Throws IllegalArgumentException; the game throws its InvalidIdentifierException.
            throw new IllegalArgumentException("Invalid id: " + method_12836 + ":" + method_12832);
        }
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public class_2960 method_48331(String suffix) {
        return new class_2960(method_12836, method_12832 + suffix);
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
