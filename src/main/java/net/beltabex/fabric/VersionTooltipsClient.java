/*
 * Sets up the client: the config, a reloader that fills the version maps, the mod's commands, a
 * join hook reporting missing enchantment and painting data, and a tooltip hook. On each tooltip
 * build the hook applies the config gates, resolves the stack's id through
 * ItemVersionLoader.getEffectiveId and appends at most one line from the loaded maps. No line can
 * appear until a resource reload has filled the maps.
 */
package net.beltabex.fabric;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3675;
import net.beltabex.ModCommands;
import net.beltabex.config.VersionTooltipsConfig;
import net.beltabex.data.ItemVersionLoader;

public class VersionTooltipsClient implements ClientModInitializer {

    /**
     * Category the show key is listed under, with id versiontooltips:main.
     */
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(
                    class_2960.method_60655("versiontooltips", "main")
            );


    /**
     * Registered during class initialization, so the tooltip hook can always query its current
     * binding.
     */
    public static final class_304 SHOW_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.versiontooltips.show",
            class_3675.class_307.field_1668,
            340, // GLFW left shift
            CATEGORY
    ));

    @Override
    public void onInitializeClient() {

        // Registered first so the config holder exists by the time tooltips read it.
        AutoConfig.register(VersionTooltipsConfig.class, GsonConfigSerializer::new);
        // The loader is registered for this resource type, so ItemVersionLoader.reload runs on
        // each reload of it and replaces the maps.
        ResourceLoader.get(class_3264.field_14188)
                .registerReloader(class_2960.method_60655("versiontooltips", "item_versions"), new ItemVersionLoader());
        ModCommands.register();
        // Both reports receive the connection's registry manager, from which they read the
        // enchantment and painting registries.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            ItemVersionLoader.reportMissingEnchantments(handler.method_29091());
            ItemVersionLoader.reportMissingPaintings(handler.method_29091());
        });

        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // The config is read on every tooltip build, so edits take effect without a restart.
            VersionTooltipsConfig config = AutoConfig.getConfigHolder(VersionTooltipsConfig.class).getConfig();
            if (!config.modActive) {
                return;
            }
            if (config.onlyShowWithAdvancedTooltips) {
                if (!class_310.method_1551().field_1690.field_1827) {
                    return;
                }
            }
            if (config.requireKeybind) {
                // Uses whatever key is bound now rather than the default 340, so rebinding works;
                // the key state is polled on the window when the tooltip is built.
                int boundKeyCode = KeyBindingHelper.getBoundKeyOf(SHOW_KEY).method_1444();
                if (!class_3675.method_15987(class_310.method_1551().method_22683(), boundKeyCode)) {
                    return;
                }
            }

            // For every tooltip type, the block maps are tried before the item maps.
            class_2960 id = ItemVersionLoader.getEffectiveId(stack);


            // Type holds one enum value, so at most one of the four branches runs and at most one
            // line is added; a style other than Modded or Vanilla adds nothing.
            if (config.type == VersionTooltipsConfig.TooltipType.SnapshotOnly) {
                // When an id has no entry, no line is added.
                String snapshot = ItemVersionLoader.BLOCK_VERSIONS_SNAPSHOT.get(id);
                if (snapshot == null) snapshot = ItemVersionLoader.ITEM_VERSIONS_SNAPSHOT.get(id);
                if (snapshot == null) return;

                // Modded writes a colored "+ " followed by the value in a second formatting;
                // Vanilla writes "Added in " plus the value in one formatting.
                if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
                    lines.add(class_2561.method_43470("+ ").method_27692(class_124.field_1061).method_10852(class_2561.method_43470(snapshot).method_27692(class_124.field_1068)));
                } else if (config.style == VersionTooltipsConfig.TooltipStyle.Vanilla) {
                    lines.add(class_2561.method_43470("Added in " + snapshot).method_27692(class_124.field_1063));
                }
            }

            if (config.type == VersionTooltipsConfig.TooltipType.VersionOnly) {
                String version = ItemVersionLoader.BLOCK_VERSIONS_VERSION.get(id);
                if (version == null) version = ItemVersionLoader.ITEM_VERSIONS_VERSION.get(id);
                if (version == null) return;

                if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
                    lines.add(class_2561.method_43470("+ ").method_27692(class_124.field_1078).method_10852(class_2561.method_43470(version).method_27692(class_124.field_1068)));
                } else if (config.style == VersionTooltipsConfig.TooltipStyle.Vanilla) {
                    lines.add(class_2561.method_43470("Added in " + version).method_27692(class_124.field_1063));
                }
            }

            // Both values are required. With version V and snapshot S, Vanilla style shows "Added
            // in V (S)".
            if (config.type == VersionTooltipsConfig.TooltipType.VersionSnapshot) {
                String version = ItemVersionLoader.BLOCK_VERSIONS_VERSION.get(id);
                String snapshot = ItemVersionLoader.BLOCK_VERSIONS_SNAPSHOT.get(id);
                if (version == null) version = ItemVersionLoader.ITEM_VERSIONS_VERSION.get(id);
                if (snapshot == null) snapshot = ItemVersionLoader.ITEM_VERSIONS_SNAPSHOT.get(id);
                if (version == null || snapshot == null) return;

                if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
                    lines.add(class_2561.method_43470("+ ").method_27692(class_124.field_1060).method_10852(class_2561.method_43470(version + " (" + snapshot + ")").method_27692(class_124.field_1068)));
                } else if (config.style == VersionTooltipsConfig.TooltipStyle.Vanilla) {
                    lines.add(class_2561.method_43470("Added in " + version + " (" + snapshot + ")").method_27692(class_124.field_1063));
                }
            }

            // Same lookups as VersionSnapshot with the display order swapped, e.g. "Added in S
            // (V)".
            if (config.type == VersionTooltipsConfig.TooltipType.SnapshotVersion) {
                String version = ItemVersionLoader.BLOCK_VERSIONS_VERSION.get(id);
                String snapshot = ItemVersionLoader.BLOCK_VERSIONS_SNAPSHOT.get(id);
                if (version == null) version = ItemVersionLoader.ITEM_VERSIONS_VERSION.get(id);
                if (snapshot == null) snapshot = ItemVersionLoader.ITEM_VERSIONS_SNAPSHOT.get(id);
                if (version == null || snapshot == null) return;

                if (config.style == VersionTooltipsConfig.TooltipStyle.Modded) {
                    lines.add(class_2561.method_43470("+ ").method_27692(class_124.field_1060).method_10852(class_2561.method_43470(snapshot + " (" + version + ")").method_27692(class_124.field_1068)));
                } else if (config.style == VersionTooltipsConfig.TooltipStyle.Vanilla) {
                    lines.add(class_2561.method_43470("Added in " + snapshot + " (" + version + ")").method_27692(class_124.field_1063));
                }
            }
        });
    }
}
