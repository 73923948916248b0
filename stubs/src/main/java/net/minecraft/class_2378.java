// Stand-in for Minecraft's Registry: the values registered in it, by id, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    public void register(class_2960 id, T value) {
        values.put(id, value);
    }

    public T get(class_2960 id) {
        // Unknown ids give null; defaulted game registries such as items give their default.
        return values.get(id);
    }

    public class_2960 method_10221(T value) {
        return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
    }

    public Set<class_2960> method_10235() {
        return values.keySet();
    }

    public Stream<class_6880<T>> method_42017() {
        return values.keySet().stream().map(id -> new class_6880<>(new class_5321<>(id)));
    }
}
