// Stand-in host: NeoForge's mod loading, the game's data loading, and the start command.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {

    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    /**
     * RegisterEvent is posted only for these registries, in this order, each to every mod bus;
     * NeoForge posts it for every registry, so entries for any other registry stay unbound here.
     */
    private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(
            Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM, Registries.MOB_EFFECT,
            Registries.CREATIVE_MODE_TAB, Registries.RECIPE_SERIALIZER,
            NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    private static final Pattern DATA = Pattern.compile("(?:data|assets)/([^/]+)/(.+)\\.json");
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static Jei jei;

    private Host() {}

    /** Loads the mods once, then (again on each call) the COMMON configs from gameDir/config. */
    public static synchronized void start(Path gameDir) {
        try {
            if (MODS.isEmpty()) {
                loadMods();
            }
            loadConfigs(gameDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, ModContainer> mods() { return MODS; }
    public static Jei jei() { return jei; }

    private static void loadMods() throws IOException, ReflectiveOperationException {
        ClassLoader loader = Host.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources(MODS_TOML))) {
            String header = "";
            for (String line : read(toml).split("\n")) {
                line = line.trim();
                header = line.startsWith("[") ? line : header;
                Matcher id = MOD_ID.matcher(line);
                if (header.equals("[[mods]]") && id.matches()) {
                    ModList.get().add(id.group(1));
                }
            }
            String root = toml.toString().substring(0, toml.toString().length() - MODS_TOML.length());
            for (String name : list(root).keySet()) {
                if (name.endsWith(".class") && !name.endsWith("-info.class")) {
                    classes.add(Class.forName(name.replace('/', '.').replace(".class", ""), false, loader));
                }
            }
        }
        Map<String, IEventBus> buses = new LinkedHashMap<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                IEventBus bus = new EventBus();
                ModContainer container = new ModContainer(mod.value());
                construct(type, bus, container);
                buses.put(mod.value(), bus);
                MODS.put(mod.value(), container);
            }
        }
        for (ResourceKey<? extends Registry<?>> key : ORDER) {
            buses.values().forEach(bus -> bus.post(new RegisterEvent(key)));
        }
        // EventBusSubscriber classes are registered only after every RegisterEvent has been
        // posted, so their RegisterEvent listeners never run; FML registers them right after
        // constructing the mod.
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == EventBusSubscriber.Bus.GAME ? NeoForge.EVENT_BUS : buses.get(subscriber.modid())).register(type);
                SUBSCRIBERS.add(type);
            }
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) type.getConstructor().newInstance());
            }
        }
        loadData(loader);
        jei = Jei.run(plugins);
    }

    private static void construct(Class<?> type, IEventBus bus, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Stream.of(constructor.getParameterTypes())
                .map(param -> param == IEventBus.class ? bus : param == ModContainer.class ? container : null).toArray();
        constructor.newInstance(args);
    }

    private static void loadData(ClassLoader loader) throws IOException {
        Set<String> roots = new LinkedHashSet<>();
        for (String top : List.of("data", "assets")) {
            for (URL url : Collections.list(loader.getResources(top))) {
                roots.add(url.toString().substring(0, url.toString().length() - top.length()));
            }
        }
        Map<String, URL> files = new TreeMap<>();
        for (String root : roots) {
            list(root).forEach((name, file) -> {
                if (name.startsWith("data/") || name.startsWith("assets/")) {
                    files.put(name, file);
                }
            });
        }
        for (Map.Entry<String, URL> file : files.entrySet()) {
            Matcher m = DATA.matcher(file.getKey());
            if (!m.matches()) {
                continue;
            }
            String[] path = m.group(2).split("/", 3);
            JsonElement json = JsonParser.parseString(read(file.getValue()));
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2).substring(path[0].length() + 1));
            switch (path[0]) {
                case "tags" -> {
                    List<String> values = new ArrayList<>();
                    // Only plain string entries are read and the replace flag is ignored; the game
                    // also accepts id and required objects and honours replace.
                    json.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
                    Tags.add(path[1], ResourceLocation.fromNamespaceAndPath(m.group(1), path[2]), values);
                }
                case "recipe" -> {
                    JsonObject object = json.getAsJsonObject();
                    RecipeSerializer<?> serializer = BuiltInRegistries.registry(Registries.RECIPE_SERIALIZER)
                            .get(ResourceLocation.parse(object.get("type").getAsString()));
                    // neoforge:conditions is not checked here, so conditional recipes always load;
                    // NeoForge skips a recipe whose conditions fail.
                    if (serializer != null) {
                        Crafting.RECIPES.put(id, serializer.codec().read(object));
                    }
                }
                case "loot_table" -> Loot.TABLES.put(id, json.getAsJsonObject());
                case "curios" -> {
                    JsonObject object = json.getAsJsonObject();
                    if (path[1].equals("slots")) {
                        Curios.SLOT_SIZES.put(path[2], object.get("size").getAsInt());
                    } else if (path[1].equals("entities")) {
                        object.getAsJsonArray("entities").forEach(entity -> object.getAsJsonArray("slots").forEach(slot ->
                                Curios.ENTITY_SLOTS.computeIfAbsent(ResourceLocation.parse(entity.getAsString()).toString(),
                                        k -> new ArrayList<>()).add(slot.getAsString())));
                    }
                }
                case "lang" -> {
                    if (path[1].equals("en_us")) {
                        Map<String, String> entries = new HashMap<>();
                        json.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                        Language.getInstance().load(entries);
                    }
                }
                default -> { }
            }
        }
        // Only one copy of this file is read and its replace flag is ignored; NeoForge merges the
        // entries of every pack's copy unless one sets replace.
        URL global = files.get("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        if (global != null) {
            for (JsonElement entry : JsonParser.parseString(read(global)).getAsJsonObject().getAsJsonArray("entries")) {
                ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                JsonObject object = JsonParser.parseString(read(files.get(
                        "data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"))).getAsJsonObject();
                MapCodec<? extends IGlobalLootModifier> codec = BuiltInRegistries
                        .registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                        .get(ResourceLocation.parse(object.get("type").getAsString()));
                Loot.MODIFIERS.add(codec.read(object));
            }
        }
    }

    /** Reads each registered COMMON config from gameDir/config/<file name> (TOML: [section] and key = value). */
    public static void loadConfigs(Path gameDir) throws IOException {
        for (ModContainer mod : MODS.values()) {
            for (ModConfig config : mod.getConfigs()) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                Map<String, String> values = new HashMap<>();
                String section = "";
                // A missing file gives no values and none is written; NeoForge creates the file
                // from the spec's defaults.
                for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                    // A line-based TOML reading: text after any # is cut even inside quotes,
                    // quotes are removed, and arrays or multi-line values stay raw text; NeoForge
                    // parses the file with a full TOML library.
                    line = line.replaceAll("#.*", "").trim();
                    if (line.startsWith("[")) {
                        section = line.substring(1, line.length() - 1).trim() + ".";
                    } else if (line.contains("=")) {
                        String[] pair = line.split("=", 2);
                        values.put(section + pair[0].trim(), pair[1].trim().replace("\"", ""));
                    }
                }
                config.getSpec().acceptConfig(values);
            }
        }
    }

    /** The files under a classpath root (a folder or a jar), by their path inside it. */
    private static Map<String, URL> list(String root) throws IOException {
        Map<String, URL> files = new TreeMap<>();
        URL url = new URL(root);
        if (url.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            try (JarFile jar = new JarFile(Path.of(java.net.URI.create(connection.getJarFileURL().toString())).toFile())) {
                for (var entry : Collections.list(jar.entries())) {
                    if (!entry.isDirectory()) {
                        files.put(entry.getName(), new URL(root + entry.getName()));
                    }
                }
            }
        } else {
            Path base = Path.of(java.net.URI.create(root));
            try (Stream<Path> walk = Files.walk(base)) {
                for (Path p : walk.filter(Files::isRegularFile).toList()) {
                    files.put(base.relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
                }
            }
        }
        return files;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The start command: loads every mod (configs from the folder given, else the working folder) and prints it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) {
        start(Path.of(args.length > 0 ? args[0] : "."));
        for (ModContainer mod : MODS.values()) {
            System.out.println("== Mod " + mod.getModId());
            for (ResourceKey key : ORDER) {
                Registry<?> registry = BuiltInRegistries.registry(key);
                List<ResourceLocation> ids = registry.keySet().stream()
                        .filter(id -> id.getNamespace().equals(mod.getModId())).toList();
                System.out.println(key.location().getPath() + " (" + ids.size() + "):");
                for (ResourceLocation id : ids) {
                    String name = registry.get(id) instanceof Item item ? item.getDescriptionId()
                            : registry.get(id) instanceof Block block ? block.getDescriptionId()
                            : registry.get(id) instanceof MobEffect effect ? effect.getDescriptionId() : "";
                    System.out.println("  " + id + "  " + Component.translatable(name).getString());
                }
            }
            System.out.println("Recipes: " + Crafting.RECIPES.keySet());
            System.out.println("Global loot modifiers: " + Loot.MODIFIERS.stream().map(m -> m.getClass().getName()).toList());
            System.out.println("Game bus subscribers: " + SUBSCRIBERS.stream().map(Class::getName).toList());
            jei.categories.forEach(category -> System.out.println("JEI category " + category.getRecipeType().getUid()
                    + " \"" + category.getTitle().getString() + "\": " + jei.recipes.get(category.getRecipeType()).size()
                    + " recipes, catalysts " + jei.catalysts.get(category.getRecipeType())));
            mod.getConfigs().forEach(config -> System.out.println(config.getType() + " config config/"
                    + config.getFileName() + ": " + config.getSpec()));
        }
    }
}
