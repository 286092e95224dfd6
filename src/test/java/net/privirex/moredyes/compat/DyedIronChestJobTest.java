package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.privirex.moredyes.compat.ironchest.IronChestCompat.Tier;
import net.privirex.moredyes.reference.ColorStrings;

/** J25: each tier's dyed iron chest is registered, placed by its item, and named with its color. */
class DyedIronChestJobTest {

    @TempDir
    Path config;

    @Test
    void eachTiersItemPlacesItsChestAndNamesItsColor() {
        CompatHost host = new CompatHost(config, "ironchest");
        for (Tier tier : Tier.values()) {
            ResourceLocation name = new ResourceLocation("moredyes", "dyed_" + tier.id() + "_chest");
            assertSame(tier.block, ForgeRegistries.BLOCKS.getValue(name));
            assertSame(tier.item, ForgeRegistries.ITEMS.getValue(name));
            assertSame(tier, tier.item.getTier());

            ItemStack stack = new ItemStack(tier.item, 1, 4);
            assertEquals("tile.moredyes." + name.func_110623_a() + ".name #" + ColorStrings.ALL[4], stack.func_82833_r());
            host.place(stack);
            assertSame(tier.block, host.world.func_180495_p(CompatHost.ABOVE).func_177230_c());
            assertTrue(stack.func_190926_b(), "one chest used");
            host.world.func_175698_g(CompatHost.ABOVE);
        }
        assertTrue(new ItemStack(Tier.GOLD.item, 1, 999).func_82833_r().endsWith(" #" + ColorStrings.ALL[0]), "unknown colors name as the first");
    }
}
