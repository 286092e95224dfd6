/*
 * Runs the mod's server-side startup inside a new class loader that refuses the Iron Chests and
 * Storage Drawers packages, then reads the block registry from that loader. The base shulker box
 * must be registered, proving startup finished, while no dyed chest, dyed shulker box or drawers
 * block may be. All calls go through reflection because classes in the new loader are distinct
 * from the test's own.
 */
package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.privirex.moredyes.MoreDyes;

/** Without Iron Chests and Storage Drawers on the class path the mod starts and has no compat block. */
class CompatAbsentTest {

    @TempDir
    Path config;

    /** Loads the class path anew, without the two mods' classes. */
    static final class WithoutMods extends URLClassLoader {
        /**
         * The platform loader as parent means application classes are not delegated upward but
         * defined anew from the class path URLs.
         */
        WithoutMods() throws Exception {
            super(classPath(), ClassLoader.getPlatformClassLoader());
        }

        static URL[] classPath() throws Exception {
            List<URL> urls = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
            return urls.toArray(new URL[0]);
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            // Since no parent can supply these packages, refusing them here makes them look absent
            // to the mod.
            if (name.startsWith("cpw.mods.ironchest.") || name.startsWith("com.jaquadro.")) throw new ClassNotFoundException(name);
            return super.findClass(name);
        }
    }

    @Test
    void startsWithoutTheModsAndRegistersNoCompatBlock() throws Exception {
        try (WithoutMods loader = new WithoutMods()) {
            // Side comes from the new loader so its SERVER constant matches the parameter type of
            // that loader's load method.
            Class<?> side = loader.loadClass("net.minecraftforge.fml.relauncher.Side");
            loader.loadClass("net.minecraftforge.fml.StandInLoader")
                    .getMethod("load", String.class, side, File.class, String[].class)
                    .invoke(null, MoreDyes.class.getName(), side.getField("SERVER").get(null), config.toFile(), new String[0]);
            Object blocks = loader.loadClass("net.minecraftforge.fml.common.registry.ForgeRegistries").getField("BLOCKS").get(null);
            List<String> names = new ArrayList<>();
            for (Object block : (Collection<?>) blocks.getClass().getMethod("getValuesCollection").invoke(blocks)) {
                names.add(block.getClass().getMethod("getRegistryName").invoke(block).toString());
            }
            assertTrue(names.contains("moredyes:shulker_box"), "the mod started: " + names.size());
            // Matches names such as moredyes:dyed_<x>_shulker_box, moredyes:dyed_<x>_chest and
            // moredyes:dyed_drawers.
            assertFalse(names.stream().anyMatch(n -> n.matches("moredyes:dyed_.*_(shulker_box|chest)|moredyes:dyed_drawers")));
        }
    }
}
