// Replacement for Cloth Config's AutoConfig: registers config classes and hands back what they loaded.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        // Registering again rereads the file and replaces the holder; AutoConfig throws on a
        // repeat.
        T config = factory.create(configClass.getAnnotation(Config.class), configClass).deserialize();
        HOLDERS.put(configClass, () -> config);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
