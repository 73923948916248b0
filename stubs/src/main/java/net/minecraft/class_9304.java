// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantments and levels, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public record class_9304(LinkedHashMap<class_6880<class_1887>, Integer> levels) {
    public boolean method_57543() {
        return levels.isEmpty();
    }

    public Set<Map.Entry<class_6880<class_1887>, Integer>> method_57539() {
        return levels.entrySet();
    }
}
