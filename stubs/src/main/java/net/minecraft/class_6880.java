// Stand-in for Minecraft's RegistryEntry: its key, null for an entry that no registry holds.
package net.minecraft;

import java.util.Optional;

public record class_6880<T>(class_5321<T> method_40237) {
    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(method_40237);
    }
}
