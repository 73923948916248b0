/*
 * Boots Main once, then drives the mod through Main's text actions. It checks hover tooltips, ids
 * worked out from stacks, the debug reports of reload and join, the debug command and the config
 * file. Each test starts with the config file deleted and registered again, which writes and loads
 * defaults, and with resources reloaded from disk. Advanced tooltips, held keys, bindings and the
 * debug flag are static and outlive each test; the tests that flip advanced tooltips or debug flip
 * them back.
 */
package net.beltabex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.beltabex.config.VersionTooltipsConfig;
import net.beltabex.data.ItemVersionLoader;
import net.minecraft.class_3298;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as the game stand-in starts it. */
class VersionTooltipsTest {
    static final Path CONFIG = Path.of("config", "versiontooltips.json");
    static final String INGOT = "minecraft:netherite_ingot";

    @BeforeAll
    static void start() throws Exception {
        Main.boot();
    }

    @BeforeEach
    void defaults() throws Exception {
        // Deleting first makes the register below find no file, so it writes and returns the
        // defaults; the reload drops tables a previous test injected through reloadWith.
        Files.deleteIfExists(CONFIG);
        AutoConfig.register(VersionTooltipsConfig.class, GsonConfigSerializer::new);
        Main.act("reload");
    }

    /**
     * Gives the object loaded by the latest register call; tests set its fields directly, without
     * writing the file.
     */
    static VersionTooltipsConfig config() {
        return AutoConfig.getConfigHolder(VersionTooltipsConfig.class).getConfig();
    }

    static String hover(String item) {
        return Main.act("hover " + item);
    }

    /**
     * Swaps System.out for a buffer while the action runs; the finally puts the real stream back
     * even if the action throws.
     */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void tooltipShowsEachTypeInBothStyles() {
        // Ordered type by type, two styles each, to match the nested loops: i = type index × 2 +
        // style index, so VersionOnly (1) with Vanilla (1) reads entry 3, "§8Added in 1.16".
        String[] expected = {"§c+ §f20w06a", "§8Added in 20w06a", "§9+ §f1.16", "§8Added in 1.16",
                "§a+ §f1.16 (20w06a)", "§8Added in 1.16 (20w06a)", "§a+ §f20w06a (1.16)", "§8Added in 20w06a (1.16)"};
        int i = 0;
        for (VersionTooltipsConfig.TooltipType type : VersionTooltipsConfig.TooltipType.values()) {
            for (VersionTooltipsConfig.TooltipStyle style : VersionTooltipsConfig.TooltipStyle.values()) {
                config().type = type;
                config().style = style;
                assertEquals(INGOT + "\n" + expected[i++], hover(INGOT));
                // Stone gets no extra line under any pair; the message names the pair that failed.
                assertEquals("minecraft:stone", hover("minecraft:stone"), type + " " + style);
            }
        }
    }

    @Test
    void tooltipShowsOnlyWhenAllowed() {
        // The line for the default VersionSnapshot type in Vanilla style.
        String shown = INGOT + "\n§8Added in 1.16 (20w06a)";
        config().modActive = false;
        assertEquals(INGOT, hover(INGOT));
        config().modActive = true;
        config().onlyShowWithAdvancedTooltips = true;
        assertEquals(INGOT, hover(INGOT));
        Main.act("advanced");
        assertEquals(shown, hover(INGOT));
        // Toggling again turns advanced tooltips off, as the client object is shared with later
        // tests.
        Main.act("advanced");
        config().onlyShowWithAdvancedTooltips = false;
        config().requireKeybind = true;
        assertEquals(INGOT, hover(INGOT));
        Main.act("press 340");
        assertEquals(shown, hover(INGOT));
        // Key 340 is still held, but after rebinding only 341 counts, so the line is gone until
        // 341 is pressed; neither the binding nor the held keys are reset for later tests.
        Main.act("bind key.versiontooltips.show 341");
        assertEquals(INGOT, hover(INGOT));
        Main.act("press 341");
        assertEquals(shown, hover(INGOT));
    }

    @Test
    void lookupIdFollowsTheStacksComponents() {
        // Each potion kind maps to its own suffixed id; a book takes its first enchantment, and a
        // potion that no registry holds is passed over for the stack's enchantment.
        String[][] cases = {
                {"potion potion swiftness", "minecraft:swiftness_normal"},
                {"splash_potion potion swiftness", "minecraft:swiftness_splash"},
                {"lingering_potion potion swiftness", "minecraft:swiftness_lingering"},
                {"tipped_arrow potion swiftness", "minecraft:swiftness_tipped"},
                {"enchanted_book enchantment mending enchantment sharpness", "minecraft:mending"},
                {"painting painting kebab", "minecraft:kebab_painting"},
                {"potion potion unknown enchantment sharpness", "minecraft:sharpness"},
                {"stone", "minecraft:stone"}};
        for (String[] c : cases) {
            assertEquals(c[1], ItemVersionLoader.getEffectiveId(Main.stack(c[0])).toString(), c[0]);
        }
    }

    @Test
    void tablesLoadFileByFileWithBlocksFirst() {
        // "Bad Key" breaks the id rules of class_2960 yet must not stop the reload; the expected
        // line pairs block version bv with item snapshot is.
        reloadWith(Map.of(
                "block_snapshots.json", "{\"Bad Key\": \"x\", \"minecraft:stone\": \"bs\"}",
                "item_snapshots.json", "{\"minecraft:stone\": \"is\"}",
                "block_versions.json", "{\"minecraft:stone\": \"bv\"}",
                "item_versions.json", "{\"minecraft:stone\": \"iv\"}"));
        assertEquals("minecraft:stone\n§8Added in bv (is)", hover("minecraft:stone"));
        // With only a stone snapshot loaded, no line shows under the default type, which also
        // shows that the previous tables were dropped.
        reloadWith(Map.of("item_snapshots.json", "{\"minecraft:stone\": \"is\"}"));
        assertEquals("minecraft:stone", hover("minecraft:stone"));
    }

    static void reloadWith(Map<String, String> files) {
        // Matches a file by the id's path alone, ignoring its namespace; an unknown name gives an
        // empty Optional, as an absent file would, and each open reads the JSON's bytes in the
        // platform charset.
        Main.reload(id -> Optional.ofNullable(files.get(id.method_12832()))
                .map(json -> (class_3298) () -> new ByteArrayInputStream(json.getBytes())));
    }

    @Test
    void reportsListMissingEntriesOnlyInDebug() {
        assertEquals("", printed(() -> {
            Main.act("reload");
            Main.act("join");
        }));
        nicolesrt.debug = true;
        String reload = printed(() -> Main.act("reload"));
        String join = printed(() -> Main.act("join"));
        nicolesrt.debug = false;
        // Missing entries print as empty JSON pairs. Reload names stone and the splash swiftness
        // id but not the ingot or the wind_charged and empty potions. Join names mending and kebab
        // but not quick_charge or meditative.
        assertTrue(reload.contains("\"minecraft:stone\": \"\",") && !reload.contains(INGOT)
                && reload.contains("\"minecraft:swiftness_splash\": \"\",")
                && !reload.contains("wind_charged") && !reload.contains("empty"), reload);
        assertTrue(join.contains("\"minecraft:mending\": \"\",") && !join.contains("quick_charge")
                && join.contains("\"minecraft:kebab_painting\": \"\",") && !join.contains("meditative"), join);
    }

    @Test
    void debugCommandTurnsDebugOnAndOff() {
        // Main builds a fresh dispatcher and fires the command event on join, so the command
        // exists only afterwards.
        Main.act("join");
        assertEquals("[VersionTooltips] Debug on", Main.act("/versiontooltips debug"));
        assertTrue(nicolesrt.debug);
        assertEquals("[VersionTooltips] Debug off", Main.act("/versiontooltips debug"));
        assertFalse(nicolesrt.debug);
    }

    @Test
    void settingsComeFromTheConfigFile() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"type\": \"VersionSnapshot\""));
        Files.writeString(CONFIG, "{\"type\": \"VersionOnly\", \"style\": \"Modded\"}");
        // Registering again rereads the file; keys it leaves out keep their field defaults, so
        // modActive stays true and the line shows.
        AutoConfig.register(VersionTooltipsConfig.class, GsonConfigSerializer::new);
        assertEquals(INGOT + "\n§9+ §f1.16", hover(INGOT));
    }
}
