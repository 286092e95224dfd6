/*
 * Loads the mod through StandInLoader with a temporary config directory and checks the results.
 * The first test loads the server side, checking the proxy type and the default config file. It
 * then loads the client side, checking that every listed block and item is registered, the tile
 * entity and message counts, the flower generator, and what the creative tabs list. The second
 * test writes a config file first and checks which blocks the toggles and disabled types remove.
 */
package net.privirex.moredyes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.proxy.ClientProxy;
import net.privirex.moredyes.proxy.ServerProxy;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.toggle.Toggles;
import net.privirex.moredyes.world.gen.FlowerGenerator;

/** The loader starts the mod on both sides and everything is registered. */
class StartTest {

    /**
     * JUnit gives each test a fresh empty directory, so the second test's config file does not
     * reach the first.
     */
    @TempDir
    Path config;

    @Test
    void startsOnBothSidesAndRegistersEverything() {
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        assertInstanceOf(ServerProxy.class, MoreDyes.proxy);
        // The file exists only because ConfigHandler saves when defaults were filled in.
        assertTrue(Files.exists(config.resolve("moredyes.cfg")), "config written with defaults");

        StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, config.toFile());
        assertInstanceOf(ClientProxy.class, MoreDyes.proxy);
        for (Block block : MDBlock.BLOCKS) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(block.getRegistryName()), block.getRegistryName().toString());
        }
        for (Item item : MDItem.ITEMS) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(item.getRegistryName()), item.getRegistryName().toString());
        }
        assertEquals(6, GameRegistry.tileEntities().size());
        // Two, matching the two registerMessage calls in ModNetwork.init.
        assertEquals(2, NetworkRegistry.INSTANCE.channels().get("moredyes").registered().size());
        assertTrue(GameRegistry.worldGenerators().stream().anyMatch(g -> g instanceof FlowerGenerator));
        // A lower bound, since other subscribers may also sit on the bus.
        assertTrue(MinecraftForge.EVENT_BUS.handlers().size() >= 6);

        // Both tabs list every item in every color.
        Set<String> listed = new HashSet<>();
        for (net.minecraft.creativetab.CreativeTabs tab : List.of(MoreDyes.tabBlocks, MoreDyes.tabShapes)) {
            NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
            tab.func_78018_a(stacks);
            for (ItemStack stack : stacks) listed.add(stack.func_77973_b().getRegistryName() + "@" + stack.func_77960_j());
        }
        // ALL has 16 entries, so dye and fence are checked for damages 0 to 15.
        for (int c = 0; c < ColorStrings.ALL.length; c++) {
            assertTrue(listed.contains("moredyes:dye@" + c));
            assertTrue(listed.contains("moredyes:fence@" + c));
        }
        // stone_brown spans only the second group's 12 shades, damages 0 to 11.
        for (int shade = 0; shade < ColorStrings.GROUPS[1].length; shade++) {
            assertTrue(listed.contains("moredyes:stone_brown@" + shade));
        }
        assertFalse(listed.contains("moredyes:lit_lamp_gray@0"), "the hidden lamp half has no item");
    }

    @Test
    void configTurnsTypesOffAndReportsUnknownOnes() throws Exception {
        File file = config.resolve("moredyes.cfg").toFile();
        // The file disables fences and lists a full block id, a type and an unknown name. cccccc
        // is ALL[0], in the gray group, so stone[0] and stone_gray are gone while cobblestone_gray
        // stays; concrete takes its powder with it.
        Files.writeString(file.toPath(), "toggles {\n    B:fences=false\n    S:disabledTypes <\n        moredyes:stone_cccccc\n        concrete\n        bogus\n     >\n}\n");
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        assertNull(MDBlock.fence);
        assertNull(MDBlock.stone[0]);
        assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("moredyes", "stone_gray")));
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("moredyes", "cobblestone_gray")));
        assertTrue(Toggles.isLeftOut("moredyes:stone_gray"));
        // Powder needs its concrete, so it is left out with it.
        assertNull(MDBlock.concretePowder[1]);
        assertTrue(Toggles.isLeftOut("moredyes:concrete_powder_brown"));
        // Only bogus matches nothing; concrete and the stone id are known.
        assertEquals(List.of("bogus"), Toggles.unknownTypes());
    }
}
