/*
 * Loads added-in version and snapshot strings from four JSON resources into static maps keyed by
 * identifier, and works out which identifier an item stack is looked up under. The resource
 * manager calls method_14491, which runs reload. Reload clears the maps, refills them from
 * whichever files exist, and then has reportMissingEntries print ids that lack data. The client
 * tooltip hook reads these maps for the id returned by getEffectiveId, and the two other report
 * methods run on join against the connection's registries. Lookups here and in the tooltip hook
 * try a block map before the matching item map.
 */
package net.beltabex.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1535;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4013;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.beltabex.nicolesrt;

public class ItemVersionLoader implements class_4013 {

    /**
     * Mutable shared state keyed by parsed identifiers: filled by reload and read by the tooltip
     * hook and the report methods, with values shown exactly as written in the JSON.
     */
    public static Map<class_2960, String> BLOCK_VERSIONS_SNAPSHOT = new HashMap<>();
    public static Map<class_2960, String> ITEM_VERSIONS_SNAPSHOT = new HashMap<>();
    public static Map<class_2960, String> BLOCK_VERSIONS_VERSION = new HashMap<>();
    public static Map<class_2960, String> ITEM_VERSIONS_VERSION = new HashMap<>();
    private static final Gson GSON = new Gson();
    /**
     * Full generic map type so Gson yields Map<String, String>; each data file must be one flat
     * JSON object mapping strings to strings.
     */
    private static final Type TYPE =
            new TypeToken<Map<String, String>>() {}.getType();

    /**
     * Checks three components in turn and falls back to the item's registry id. The first
     * component that yields a registry key decides the result, so a stack carrying both the pot
     * component and enchantments resolves through pot.
     */
    public static class_2960 getEffectiveId(class_1799 stack) {
        class_1844 pot =
                stack.method_58694(class_9334.field_49651);
        if (pot != null && pot.comp_2378().isPresent()) {
            Optional<class_5321<class_1842>> key =
                    pot.comp_2378().get().method_40230();
            if (key.isPresent()) {
                class_2960 potId = key.get().method_29177();
                // The suffix comes from the item's own path. For example, path splash_potion with
                // key minecraft:swiftness gives minecraft:swiftness_splash, while any unlisted
                // item path gets _normal.
                String suffix =
                        switch (class_7923.field_41178
                                .method_10221(stack.method_7909())
                                .method_12832()) {
                            case "splash_potion" -> "_splash";
                            case "lingering_potion" -> "_lingering";
                            case "tipped_arrow" -> "_tipped";
                            default -> "_normal";
                        };
                return class_2960.method_60655(potId.method_12836(),
                        potId.method_12832() + suffix);
            }
        }

        class_9304 ench =
                stack.method_58694(class_9334.field_49643);
        // Only the first entry the component iterates is used, so a stack with several entries is
        // labeled by just one, under its bare key with no suffix; reportMissingEnchantments checks
        // that same bare form.
        if (ench != null && !ench.method_57543()) {
            Optional<class_5321<class_1887>> key =
                    ench.method_57539().iterator().next()
                            .getKey().method_40230();
            if (key.isPresent()) {
                return key.get().method_29177();
            }
        }

        class_6880<class_1535> holder = stack.method_58694(class_9334.field_56138);
        if (holder != null) {
            Optional<class_5321<class_1535>> key = holder.method_40230();
            if (key.isPresent()) {
                // The lookup key is the painting key with _painting added to it;
                // reportMissingPaintings checks the same suffixed form, so data files must list
                // paintings with that suffix.
                return key.get().method_29177().method_48331("_painting");
            }
        }

        // Fallback for stacks where none of the three components produced a key.
        return class_7923.field_41178.method_10221(stack.method_7909());
    }

    /**
     * Clearing first means ids removed from a data file stop showing after a reload instead of
     * lingering from the previous load.
     */
    public void reload(class_3300 manager) {
        BLOCK_VERSIONS_SNAPSHOT.clear();
        ITEM_VERSIONS_SNAPSHOT.clear();
        BLOCK_VERSIONS_VERSION.clear();
        ITEM_VERSIONS_VERSION.clear();

        // Each file is optional, and an absent resource leaves its map empty. Any exception while
        // reading or converting is printed and ends only that file, keeping entries already put.
        // An empty file makes Gson return null, and the resulting exception on forEach is caught
        // the same way.
        manager.method_14486(class_2960.method_60655("versiontooltips", "block_snapshots.json"))
                .ifPresent(resource -> {
                    try (InputStreamReader reader = new InputStreamReader(resource.method_14482())) {
                        Map<String, String> raw = GSON.fromJson(reader, TYPE);
                        raw.forEach((k, v) -> {
                            BLOCK_VERSIONS_SNAPSHOT.put(class_2960.method_60654(k), v);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        manager.method_14486(class_2960.method_60655("versiontooltips", "item_snapshots.json"))
                .ifPresent(resource -> {
                    try (InputStreamReader reader = new InputStreamReader(resource.method_14482())) {
                        Map<String, String> raw = GSON.fromJson(reader, TYPE);
                        raw.forEach((k, v) -> {
                            ITEM_VERSIONS_SNAPSHOT.put(class_2960.method_60654(k), v);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        manager.method_14486(class_2960.method_60655("versiontooltips", "block_versions.json"))
                .ifPresent(resource -> {
                    try (InputStreamReader reader = new InputStreamReader(resource.method_14482())) {
                        Map<String, String> raw = GSON.fromJson(reader, TYPE);
                        raw.forEach((k, v) -> {
                            BLOCK_VERSIONS_VERSION.put(class_2960.method_60654(k), v);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        manager.method_14486(class_2960.method_60655("versiontooltips", "item_versions.json"))
                .ifPresent(resource -> {
                    try (InputStreamReader reader = new InputStreamReader(resource.method_14482())) {
                        Map<String, String> raw = GSON.fromJson(reader, TYPE);
                        raw.forEach((k, v) -> {
                            ITEM_VERSIONS_VERSION.put(class_2960.method_60654(k), v);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        // Runs after all four files so the report sees the complete data set.
        reportMissingEntries();
    }

    /**
     * Collects paste-ready lines such as "minecraft:stone": "", for every item id lacking either a
     * version or a snapshot, then does the same for the potion variants, and prints them. A value
     * counts as present when it is found in the block map or, failing that, in the item map.
     */
    public static void reportMissingEntries() {

        List<String> missingItems = new ArrayList<>();
        List<String> missingPotions = new ArrayList<>();

        for (class_2960 id : class_7923.field_41178.method_10235()) {

            String version = BLOCK_VERSIONS_VERSION.get(id);
            if (version == null) version = ITEM_VERSIONS_VERSION.get(id);

            String snapshot = BLOCK_VERSIONS_SNAPSHOT.get(id);
            if (snapshot == null) snapshot = ITEM_VERSIONS_SNAPSHOT.get(id);

            // With the debug flag off, this returns at the first id visited, so nothing at all is
            // printed.
            if (!nicolesrt.debug) return;
            if (version == null || snapshot == null) {
                missingItems.add("\"" + id + "\": \"\",");
            }
        }

        for (class_2960 id : class_7923.field_41179.method_10235()) {
            // The id with path empty is skipped. Every other id is checked under all four suffixes
            // that getEffectiveId can build, so one id can add up to four lines.
            if (id.method_12832().equals("empty")) continue;

            for (String suf : new String[]{"_normal", "_splash", "_lingering", "_tipped"}) {
                class_2960 cid = class_2960.method_60655(id.method_12836(), id.method_12832() + suf);

                String version = ITEM_VERSIONS_VERSION.get(cid);
                String snapshot = ITEM_VERSIONS_SNAPSHOT.get(cid);

                if (!nicolesrt.debug) return;
                if (version == null || snapshot == null) {
                    missingPotions.add("\"" + cid + "\": \"\",");
                }
            }
        }

        // The all-clear line is reached only with debug on and both lists empty.
        if (missingItems.isEmpty() && missingPotions.isEmpty()) {
            System.out.println("[VersionTooltips] No missing entries - every item has version data.");
            return;
        }

        if (!missingItems.isEmpty()) {
            System.out.println("[VersionTooltips] " + missingItems.size()
                    + " item(s) missing version data:\n" + String.join("\n", missingItems));
        }
        if (!missingPotions.isEmpty()) {
            System.out.println("[VersionTooltips] " + missingPotions.size()
                    + " potion(s) missing version data:\n" + String.join("\n", missingPotions));
        }
    }

    /**
     * Takes the registry manager so the enchantment registry can be read from it. The debug check
     * comes before any id is read, so with debug off nothing runs.
     */
    public static void reportMissingEnchantments(class_5455 registryManager) {
        class_2378<class_1887> enchRegistry =
                registryManager.method_30530(class_7924.field_41265);

        List<String> missing = new ArrayList<>();

        if (!nicolesrt.debug) return;
        enchRegistry.method_42017().forEach(holder -> {
            class_2960 id = holder.method_40237().method_29177();

            // Only the item maps are checked, under the bare key, matching the enchantment branch
            // of getEffectiveId.
            String version = ITEM_VERSIONS_VERSION.get(id);
            String snapshot = ITEM_VERSIONS_SNAPSHOT.get(id);

            if (version == null || snapshot == null) {
                missing.add("\"" + id + "\": \"\",");
            }
        });

        if (missing.isEmpty()) {
            System.out.println("[VersionTooltips] No missing enchantments - every enchantment has version data.");
            return;
        }

        System.out.println("[VersionTooltips] " + missing.size() + " enchantment(s) missing version data:\n"
                + String.join("\n", missing));
    }

    public static void reportMissingPaintings(class_5455 registryManager) {
        class_2378<class_1535> paintingRegistry =
                registryManager.method_30530(class_7924.field_41209);

        List<String> missing = new ArrayList<>();

        for (class_2960 id : paintingRegistry.method_10235()) {

            // Appends _painting to the id's text form and parses it back, e.g. minecraft:kebab
            // becomes minecraft:kebab_painting.
            class_2960 cid = class_2960.method_60654(id + "_painting");
            String version = ITEM_VERSIONS_VERSION.get(cid);
            String snapshot = ITEM_VERSIONS_SNAPSHOT.get(cid);

            // Same early return as in reportMissingEntries when debug is off.
            if (!nicolesrt.debug) return;
            if (version == null || snapshot == null) {
                missing.add("\"" + cid + "\": \"\",");
            }
        }

        if (missing.isEmpty()) {
            System.out.println("[VersionTooltips] No missing painting variants - every painting variant has version data.");
            return;
        }

        System.out.println("[VersionTooltips] " + missing.size() + " painting variant(s) missing version data:\n"
                + String.join("\n", missing));
    }

    /**
     * Reload hook the resource manager calls; it passes the same manager straight to reload.
     */
    @Override
    public void method_14491(class_3300 resourceManager) {
        reload(resourceManager);
    }
}
