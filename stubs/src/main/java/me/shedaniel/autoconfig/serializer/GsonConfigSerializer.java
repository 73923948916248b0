// Replacement for Cloth Config's AutoConfig GsonConfigSerializer: config/<name>.json under the game folder, with Gson.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        // Relative to the working directory; AutoConfig uses the loader's config folder.
        this.path = Path.of("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path)) {
                    return GSON.fromJson(reader, configClass);
                }
            }
            T defaults = GSON.fromJson("{}", configClass);
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(defaults));
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
