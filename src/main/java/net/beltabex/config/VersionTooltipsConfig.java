/*
 * Holds the tooltip switches and their defaults; Gson fills it from JSON keyed by field name, with
 * enum values stored by constant name.
 */
package net.beltabex.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * The player's settings, which AutoConfig keeps in config/versiontooltips.json.
 */
@Config(name = "versiontooltips")
public class VersionTooltipsConfig implements ConfigData {
    public boolean modActive = true;
    public boolean onlyShowWithAdvancedTooltips = false;
    public boolean requireKeybind = false;
    public TooltipType type = TooltipType.VersionSnapshot;
    public TooltipStyle style = TooltipStyle.Vanilla;

    /**
     * The test walks values() in this order against its expected lines.
     */
    public enum TooltipType { SnapshotOnly, VersionOnly, VersionSnapshot, SnapshotVersion }

    public enum TooltipStyle { Modded, Vanilla }
}
