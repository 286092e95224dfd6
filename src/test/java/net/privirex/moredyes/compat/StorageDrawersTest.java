/*
 * Drives one dyed drawers block through a CompatHost loaded with the storagedrawers compat. It
 * checks the block's registered item, name and tooltip, fills it with use calls on its north face
 * and takes stacks out with left clicks, then seals it, breaks it and places the drop again. The
 * steps must run in this order, because the block at CompatHost.ABOVE, its contents, the seal and
 * the re-placed drop carry over from one step to the next. The player's position and pitch decide
 * which drawer each click reaches.
 */
package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;
import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.compat.storagedrawers.BlockDyedDrawers;
import net.privirex.moredyes.compat.storagedrawers.StorageDrawersCompat;
import net.privirex.moredyes.reference.ColorStrings;

/** Dyed drawers are Storage Drawers drawers, filled and emptied by clicks, keeping size, color and sealed contents. */
class StorageDrawersTest {

    /**
     * JUnit creates a fresh temporary directory for the test, and CompatHost is given it as its
     * config folder.
     */
    @TempDir
    Path config;

    static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Passes a new empty list to the stack's item call and returns whatever lines that call
        // put into it, so the assertions compare the complete list.
        stack.func_77973_b().func_77624_a(stack, null, lines, null);
        return lines;
    }

    /** The stack a left click on the drawers took, the player looking down at the given pitch. */
    static ItemStack take(CompatHost host, float pitch, int inventorySlot) {
        // The pitch is set before the click so the host aims at the top or the bottom drawer. The
        // slot is read after the click, so it shows what the click moved there.
        host.player.field_70125_A = pitch;
        host.leftClick(CompatHost.ABOVE);
        return host.player.field_71071_by.field_70462_a.get(inventorySlot);
    }

    @Test
    void drawersAreFilledAndEmptiedByClicksAndKeepSizeColorAndContents() {
        CompatHost host = new CompatHost(config, "storagedrawers");
        assertSame(StorageDrawersCompat.item, ForgeRegistries.ITEMS.getValue(new ResourceLocation("moredyes", "dyed_drawers")));
        ItemStack stack = BlockDyedDrawers.stack(EnumBasicDrawer.FULL2, 6);
        // The third constructor value, 6 here, indexes ColorStrings.ALL, so the display name ends
        // in that palette entry after the size label.
        assertEquals("Dyed Drawers 1x2 #" + ColorStrings.ALL[6], stack.func_82833_r());
        assertEquals(List.of("storagedrawers.drawers.description"), tooltip(stack));

        // The player stands north of the drawers facing south, so their front faces north; at pitch
        // 30 they look at the top drawer, at 45 at the bottom one.
        host.player.func_70107_b(0.5, 64, -1.5);
        host.place(stack);
        ItemStack books = new ItemStack(Items.field_151122_aG, 64);
        // A use at height 0.75 on the north face reaches the top drawer. All 64 books go in and
        // the held stack is left empty.
        assertTrue(host.use(CompatHost.ABOVE, EnumFacing.NORTH, 0.75F, books));
        assertTrue(books.func_190926_b(), "all went in");
        // Another 36 books go into the top drawer, so it holds 100, and the dye used at 0.25 goes
        // into the bottom drawer.
        host.use(CompatHost.ABOVE, EnumFacing.NORTH, 0.75F, new ItemStack(Items.field_151122_aG, 36));
        host.use(CompatHost.ABOVE, EnumFacing.NORTH, 0.25F, new ItemStack(Items.field_151100_aR, 5, 4));
        // A click at pitch 30 takes a full 64 from the top drawer, which leaves the 36 that the
        // last assertion reads back.
        assertEquals(64, take(host, 30, 0).func_190916_E());

        // Sealed, as Storage Drawers' packing tape does, the drawers keep their contents in their item.
        ((TileEntityDrawers) host.world.func_175625_s(CompatHost.ABOVE)).setIsSealed(true);
        // The sealed block breaks into exactly one drop. Its metadata is the FULL2 ordinal, its
        // color is still 6, and its tooltip gains the yellow sealed line after the description.
        List<ItemStack> drops = host.breakBlock(CompatHost.ABOVE);
        assertEquals(1, drops.size());
        ItemStack drop = drops.get(0);
        assertEquals(EnumBasicDrawer.FULL2.ordinal(), drop.func_77960_j());
        assertEquals(6, StorageDrawersCompat.colorOf(drop));
        assertEquals(List.of("storagedrawers.drawers.description", TextFormatting.YELLOW + "storagedrawers.drawers.sealed"), tooltip(drop));

        // Placing the drop writes color 6 back into the tile, and the pick-block stack built from
        // the world carries the same type and color.
        host.place(drop);
        assertEquals(6, TileColor.get(host.world, CompatHost.ABOVE));
        ItemStack picked = StorageDrawersCompat.block.func_185473_a(host.world, CompatHost.ABOVE, host.world.func_180495_p(CompatHost.ABOVE));
        assertEquals(EnumBasicDrawer.FULL2.ordinal(), picked.func_77960_j());
        assertEquals(6, StorageDrawersCompat.colorOf(picked));
        // The contents came through the break intact: the bottom drawer gives back the 5 dyes of
        // metadata 4 and the top drawer the 36 books, that is 100 minus the 64 taken earlier.
        ItemStack dye = take(host, 45, 0);
        assertSame(Items.field_151100_aR, dye.func_77973_b());
        assertEquals(4, dye.func_77960_j());
        assertEquals(5, dye.func_190916_E());
        assertEquals(36, take(host, 30, 1).func_190916_E());
    }
}
