// Stand-in for Minecraft's DynamicRegistryManager: a joined world's registries, by key.
package net.minecraft;

import java.util.Map;

public record class_5455(Map<class_5321<?>, class_2378<?>> registries) {
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
        // An unknown key gives null here; the game throws instead.
        return (class_2378<T>) registries.get(key);
    }
}
