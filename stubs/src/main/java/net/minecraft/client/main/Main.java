// Stand-in for the Minecraft client's start: loads the mod and plays the game and the player from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.*;

public class Main {
    private static final class_2378<class_1887> ENCHANTMENTS = new class_2378<>();
    private static final class_2378<class_1535> PAINTINGS = new class_2378<>();
    private static final class_310 CLIENT = class_310.method_1551();
    private static CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String shown = act(line);
            if (shown != null) {
                System.out.println(shown);
            }
        }
    }

    /** Fills the registries, starts each client entrypoint of fabric.mod.json, then loads resources. */
    public static void boot() throws Exception {
        fill(class_7923.field_41178, class_1792::new, "netherite_ingot netherite_block stone honeycomb honey_block potion"
                + " splash_potion lingering_potion tipped_arrow enchanted_book painting");
        fill(class_7923.field_41179, class_1842::new, "empty swiftness wind_charged");
        fill(ENCHANTMENTS, class_1887::new, "mending sharpness quick_charge");
        fill(PAINTINGS, class_1535::new, "kebab meditative");
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        // Only the client entrypoints of the first fabric.mod.json on the classpath run, made with
        // no-argument constructors; Fabric Loader also runs main entrypoints before them and reads
        // every mod's file.
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        reload(Main::find);
    }

    private static <T> void fill(class_2378<T> registry, Supplier<T> value, String paths) {
        for (String path : paths.split(" ")) {
            registry.register(class_2960.method_60655("minecraft", path), value.get());
        }
    }

    public static void reload(class_3300 manager) {
        ResourceLoader.get(class_3264.field_14188).reloaders.values().forEach(reloader -> reloader.method_14491(manager));
    }

    /** Looks ns:path up in each pack under resourcepacks/, then in the mods' own assets. */
    private static Optional<class_3298> find(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        File[] packs = new File("resourcepacks").listFiles();
        if (packs != null) {
            // Every folder under resourcepacks is tried in listFiles order, which is unspecified,
            // and zip packs are skipped; the game reads only enabled packs, in their set order.
            for (File pack : packs) {
                File file = new File(pack, path);
                if (file.isFile()) {
                    return Optional.of(() -> new FileInputStream(file));
                }
            }
        }
        return Optional.ofNullable(Main.class.getClassLoader().getResource(path)).map(url -> url::openStream);
    }

    /** Does one action of the player and answers what the game shows, or null. */
    public static String act(String line) {
        String[] words = line.split(" ");
        try {
            if (line.startsWith("/")) {
                StringBuilder feedback = new StringBuilder();
                dispatcher.execute(line.substring(1), feedback::append);
                return feedback.toString();
            }
            switch (words[0]) {
                case "reload" -> reload(Main::find);
                case "join" -> {
                    dispatcher = new CommandDispatcher<>();
                    // Commands are registered with a null registry access here; Fabric API passes
                    // the game's one.
                    ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
                    class_5455 registries = new class_5455(Map.of(class_7924.field_41265, ENCHANTMENTS, class_7924.field_41209, PAINTINGS));
                    ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(registries), null, CLIENT);
                }
                case "advanced" -> CLIENT.field_1690.field_1827 = !CLIENT.field_1690.field_1827;
                case "press" -> CLIENT.method_22683().held.add(Integer.parseInt(words[1]));
                case "release" -> CLIENT.method_22683().held.remove(Integer.valueOf(words[1]));
                case "bind" -> KeyBindingHelper.KEYS.stream().filter(key -> key.translationKey.equals(words[1]))
                        .forEach(key -> key.boundKey = new class_3675.class_306(Integer.parseInt(words[2])));
                case "hover" -> {
                    // Only the name line is built; the game's tooltip also holds other lines, such
                    // as the item id when advanced tooltips are on.
                    List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470(words[1])));
                    ItemTooltipCallback.EVENT.invoker().getTooltip(stack(line.substring(6)), null, null, lines);
                    return lines.stream().map(String::valueOf).collect(Collectors.joining("\n"));
                }
                default -> {
                    return "Not understood: " + line;
                }
            }
        } catch (RuntimeException e) {
            return "Error: " + e.getMessage();
        }
        return null;
    }

    /** Makes a stack from "ITEM [potion ID] [enchantment ID]... [painting ID]". */
    public static class_1799 stack(String description) {
        String[] words = description.split(" ");
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.method_60654(words[0])));
        LinkedHashMap<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
        for (int i = 1; i + 1 < words.length; i += 2) {
            class_2960 id = class_2960.method_60654(words[i + 1]);
            switch (words[i]) {
                case "potion" -> stack.set(class_9334.field_49651, new class_1844(Optional.of(entry(class_7923.field_41179, id))));
                case "enchantment" -> enchantments.put(entry(ENCHANTMENTS, id), 1);
                case "painting" -> stack.set(class_9334.field_56138, entry(PAINTINGS, id));
            }
        }
        if (!enchantments.isEmpty()) {
            stack.set(class_9334.field_49643, new class_9304(enchantments));
        }
        return stack;
    }

    private static <T> class_6880<T> entry(class_2378<T> registry, class_2960 id) {
        return new class_6880<>(registry.method_10235().contains(id) ? new class_5321<>(id) : null);
    }
}
