// Replacement for Cloth Config's AutoConfig ConfigHolder: holds a loaded config.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T> {
    T getConfig();
}
