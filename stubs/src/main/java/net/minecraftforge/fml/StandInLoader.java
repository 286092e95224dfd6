// Stand-in host's loader: starts a 1.12 Forge mod the way Forge does, on one side, and reports
// what it registered. Args: <mod class> <client|server> [config dir] [mods present, comma-separated]
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class StandInLoader {
    private StandInLoader() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: StandInLoader <mod class> <client|server> [config dir] [mods present, comma-separated]");
            System.exit(2);
        }
        Side side = Side.valueOf(args[1].toUpperCase());
        File configDir = new File(args.length > 2 ? args[2] : "run/config");
        String[] present = args.length > 3 && !args[3].isEmpty() ? args[3].split(",") : new String[0];
        load(args[0], side, configDir, present);
    }

    public static Object load(String modClass, Side side, File configDir, String... modsPresent) {
        try {
            return start(Class.forName(modClass), side, configDir, modsPresent);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Can't load " + modClass, e);
        }
    }

    private static void reset(Side side, String modid, String... modsPresent) {
        MinecraftForge.EVENT_BUS.reset();
        ForgeRegistries.BLOCKS.reset();
        ForgeRegistries.ITEMS.reset();
        ForgeRegistries.RECIPES.reset();
        CraftingManager.init();
        GameRegistry.reset();
        NetworkRegistry.INSTANCE.reset();
        TileEntityRendererDispatcher.field_147556_a.reset();
        ModelLoader.reset();
        Minecraft.reset();
        Loader.mods().clear();
        Loader.mods().add(modid);
        Loader.mods().addAll(Arrays.asList(modsPresent));
        FMLCommonHandler.instance().setSide(side);
    }

    private static Object start(Class<?> type, Side side, File configDir, String... modsPresent)
            throws ReflectiveOperationException, IOException, URISyntaxException {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(type.getName() + " has no @Mod");
        String modid = mod.modid();
        reset(side, modid, modsPresent);
        Loader.setActiveModId(modid);
        try {
            Object instance = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Object target = Modifier.isStatic(field.getModifiers()) ? null : instance;
                // The annotation's value is not read, so any field whose type fits gets this mod's
                // instance, whereas Forge can use it to name another mod.
                if (field.isAnnotationPresent(Mod.Instance.class) && field.getType().isInstance(instance)) {
                    field.set(target, instance);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    field.set(target, Class.forName(name).getDeclaredConstructor().newInstance());
                }
            }
            // Only classes under the mod class's package are scanned, and the subscriber's modid
            // element is never read; Forge finds subscribers by scanning annotations across the
            // mod's source.
            for (Class<?> subscriber : subscribers(type, side)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
            // Unlike Forge, no construction event is sent before this, and no load-complete or
            // server events are sent after the post-init event.
            runHandlers(type, instance, new FMLPreInitializationEvent(configDir, modid, side));
            // Only blocks, items and recipes get a Register event here; Forge fires one for every
            // registry, such as biomes, sounds and entities.
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "recipes"), ForgeRegistries.RECIPES));
            if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            runHandlers(type, instance, new FMLInitializationEvent());
            runHandlers(type, instance, new FMLPostInitializationEvent());
            report(modid, side);
            return instance;
        } finally {
            Loader.setActiveModId("minecraft");
        }
    }

    private static void runHandlers(Class<?> type, Object instance, Object event) throws IllegalAccessException {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterCount() != 1
                    || method.getParameterTypes()[0] != event.getClass()) {
                continue;
            }
            method.setAccessible(true);
            try {
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instance, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
    }

    /** The @Mod.EventBusSubscriber classes for this side in the mod's package, from the directory or jar the mod class came from. */
    private static List<Class<?>> subscribers(Class<?> type, Side side) throws IOException, URISyntaxException {
        String prefix = type.getPackage().getName().replace('.', '/') + "/";
        Path root = Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            Path dir = root.resolve(prefix);
            try (Stream<Path> files = Files.walk(dir)) {
                files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix)).forEach(names::add);
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : new TreeSet<>(names)) {
            if (!name.endsWith(".class")) continue;
            Class<?> c;
            try {
                c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, type.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side)) found.add(c);
        }
        return found;
    }

    private static void report(String modid, Side side) {
        System.out.println("Loaded " + modid + " on the " + side.name().toLowerCase() + " side");
        line("blocks", ids(ForgeRegistries.BLOCKS.getValuesCollection()));
        line("items", ids(ForgeRegistries.ITEMS.getValuesCollection()));
        if (side == Side.CLIENT) line("item models", ids(ModelLoader.items()));
        line("tile entities", GameRegistry.tileEntities().keySet().stream().map(Object::toString).collect(Collectors.toList()));
        line("recipes", ids(ForgeRegistries.RECIPES.getValuesCollection()));
        line("event handlers", MinecraftForge.EVENT_BUS.handlers().stream()
                .map(h -> h instanceof Class ? ((Class<?>) h).getName() : h.getClass().getName() + " (instance)")
                .collect(Collectors.toList()));
        List<String> messages = new ArrayList<>();
        for (Map.Entry<String, SimpleNetworkWrapper> channel : NetworkRegistry.INSTANCE.channels().entrySet()) {
            for (String message : channel.getValue().registered()) messages.add(channel.getKey() + ":" + message);
        }
        line("network messages", messages);
        line("world generators", GameRegistry.worldGenerators().stream().map(g -> g.getClass().getName()).collect(Collectors.toList()));
    }

    // Vanilla entries are always there; only what mods added is reported.
    private static List<String> ids(Collection<? extends IForgeRegistryEntry<?>> entries) {
        return entries.stream().map(e -> e.getRegistryName().toString()).filter(id -> !id.startsWith("minecraft:"))
                .collect(Collectors.toList());
    }

    private static void line(String what, List<String> ids) {
        System.out.println(what + ": " + ids.size() + (ids.isEmpty() ? "" : " " + String.join(", ", ids)));
    }
}
