package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.privirex.moredyes.compat.storagedrawers.BlockDyedDrawers;
import net.privirex.moredyes.compat.storagedrawers.StorageDrawersCompat;
import net.privirex.moredyes.compat.storagedrawers.TileEntityDyedDrawers;
import net.privirex.moredyes.reference.ColorStrings;

/** J26: dyed drawers are registered, name and describe themselves, and keep color and contents. */
class StorageDrawersJobTest {

    @TempDir
    Path config;

    static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, null, lines, null);
        return lines;
    }

    @Test
    void drawersKeepColorAndContentsWhenBrokenAndPlacedAgain() {
        CompatHost host = new CompatHost(config, "storagedrawers");
        assertSame(StorageDrawersCompat.item, ForgeRegistries.ITEMS.getValue(new ResourceLocation("moredyes", "dyed_drawers")));
        ItemStack stack = BlockDyedDrawers.stack(EnumBasicDrawer.FULL2, 6);
        assertEquals("tile.moredyes.dyed_drawers.fulldrawers2.name #" + ColorStrings.ALL[6], stack.func_82833_r());
        assertEquals(List.of("storagedrawers.drawers.description"), tooltip(stack));

        // A sealed drawer item, as Storage Drawers' own items carry their contents.
        TileEntityDyedDrawers sealed = new TileEntityDyedDrawers();
        sealed.setSize(EnumBasicDrawer.FULL2);
        sealed.getDrawers().set(0, new ItemStack(Items.field_151122_aG, 128));
        sealed.getDrawers().set(1, new ItemStack(Items.field_151100_aR, 5, 4));
        stack.func_77983_a("tile", sealed.writeContents());
        host.place(stack);

        ItemStack drop = host.breakBlock(CompatHost.ABOVE).get(0);
        assertEquals(EnumBasicDrawer.FULL2.ordinal(), drop.func_77960_j());
        assertEquals(6, StorageDrawersCompat.colorOf(drop));
        assertEquals(List.of("storagedrawers.drawers.description", TextFormatting.YELLOW + "storagedrawers.drawers.sealed"), tooltip(drop));

        host.place(drop);
        TileEntityDyedDrawers drawers = (TileEntityDyedDrawers) host.world.func_175625_s(CompatHost.ABOVE);
        assertEquals(6, drawers.getColorIndex());
        assertEquals(EnumBasicDrawer.FULL2, drawers.getSize());
        assertEquals(128, drawers.getDrawers().get(0).func_190916_E());
        assertSame(Items.field_151122_aG, drawers.getDrawers().get(0).func_77973_b());
        assertEquals(4, drawers.getDrawers().get(1).func_77960_j());
        assertEquals(5, drawers.getDrawers().get(1).func_190916_E());
    }

    @Test
    void emptyDrawersDropUnsealedAndPickBlockGivesSizeAndColor() {
        CompatHost host = new CompatHost(config, "storagedrawers");
        host.place(BlockDyedDrawers.stack(EnumBasicDrawer.HALF4, 9));
        ItemStack picked = StorageDrawersCompat.block.func_185473_a(host.world, CompatHost.ABOVE, host.world.func_180495_p(CompatHost.ABOVE));
        ItemStack drop = host.breakBlock(CompatHost.ABOVE).get(0);
        for (ItemStack stack : new ItemStack[] {picked, drop}) {
            assertEquals(EnumBasicDrawer.HALF4.ordinal(), stack.func_77960_j());
            assertEquals(9, StorageDrawersCompat.colorOf(stack));
            assertFalse(stack.func_77978_p().func_74764_b("tile"));
        }
    }
}
