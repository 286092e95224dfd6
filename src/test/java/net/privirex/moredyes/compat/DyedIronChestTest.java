/*
 * Starts the mod with the ironchest compat through CompatHost. The first test walks every tier:
 * registry name, display name ending in the color's hex, placement using up the stack, opening
 * Iron Chests' GUI, the last slot, drops and pick block. The second saves a gold chest, rebuilds
 * it through the tile registry and feeds its update packet to a new client tile.
 */
package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cpw.mods.ironchest.IronChest;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.privirex.moredyes.compat.ironchest.DyedIronChestTileEntity;
import net.privirex.moredyes.compat.ironchest.IronChestCompat.Tier;
import net.privirex.moredyes.reference.ColorStrings;

/** Each tier's dyed iron chest is placed in its color, opens Iron Chests' GUI, stores items and breaks into them and itself. */
class DyedIronChestTest {

    @TempDir
    Path config;

    @Test
    void eachTiersChestIsPlacedOpenedFilledBrokenAndPlacedAgainInItsColor() {
        CompatHost host = new CompatHost(config, "ironchest");
        for (Tier tier : Tier.values()) {
            ResourceLocation name = new ResourceLocation("moredyes", "dyed_" + tier.id() + "_chest");
            assertSame(tier.item, ForgeRegistries.ITEMS.getValue(name));
            ItemStack stack = new ItemStack(tier.item, 1, 4);
            // Metadata 4 is the color index; the display name must end with "#" and that palette
            // entry.
            assertTrue(stack.func_82833_r().matches("Dyed [A-Z][a-z]+ Chest #" + ColorStrings.ALL[4]), stack.func_82833_r());
            host.place(stack);
            assertTrue(stack.func_190926_b(), "one chest used");

            assertTrue(host.use(CompatHost.ABOVE, EnumFacing.UP, 0.5F, ItemStack.field_190927_a));
            // The GUI request records the mod instance, the tier's ordinal as GUI id and the chest
            // position.
            assertArrayEquals(new Object[] {IronChest.instance, tier.type.ordinal(), CompatHost.ABOVE}, host.player.openedGui);
            // What the GUI's last slot puts into the chest.
            IInventory chest = (IInventory) host.world.func_175625_s(CompatHost.ABOVE);
            assertEquals(tier.type.size, chest.func_70302_i_());
            chest.func_70299_a(tier.type.size - 1, new ItemStack(Items.field_151122_aG, 7));

            // Exactly two drops in order: the chest item with color 4, then the 7 books from the
            // last slot.
            List<ItemStack> drops = host.breakBlock(CompatHost.ABOVE);
            assertEquals(2, drops.size());
            assertSame(tier.item, drops.get(0).func_77973_b());
            assertEquals(4, drops.get(0).func_77960_j());
            assertSame(Items.field_151122_aG, drops.get(1).func_77973_b());
            assertEquals(7, drops.get(1).func_190916_E());

            host.place(drops.get(0));
            ItemStack picked = tier.block.getPickBlock(host.world.func_180495_p(CompatHost.ABOVE), null, host.world, CompatHost.ABOVE, host.player);
            assertSame(tier.item, picked.func_77973_b());
            assertEquals(4, picked.func_77960_j());
            // Clears the spot so the next tier's chest is placed on empty ground.
            host.world.func_175698_g(CompatHost.ABOVE);
        }
    }

    @Test
    void savedChestLoadsAsItsTierWithColorAndContentsAndClientsGetTheColor() throws Exception {
        CompatHost host = new CompatHost(config, "ironchest");
        host.place(new ItemStack(Tier.GOLD.item, 1, 9));
        DyedIronChestTileEntity chest = (DyedIronChestTileEntity) host.world.func_175625_s(CompatHost.ABOVE);
        chest.func_70299_a(80, new ItemStack(Items.field_151122_aG, 3));
        NBTTagCompound saved = chest.func_189515_b(new NBTTagCompound());

        // As the game loads a saved tile: the class registered under its id, then the data.
        TileEntity loaded = GameRegistry.tileEntities().get(new ResourceLocation(saved.func_74779_i("id"))).getDeclaredConstructor().newInstance();
        loaded.func_145839_a(saved);
        DyedIronChestTileEntity gold = (DyedIronChestTileEntity) loaded;
        assertEquals(Tier.GOLD.type, gold.getType());
        assertEquals(9, gold.getColorIndex());
        assertEquals(3, gold.func_70301_a(80).func_190916_E());

        DyedIronChestTileEntity client = new DyedIronChestTileEntity.Gold();
        // The network manager argument is null; only the update packet's data must carry color 9
        // to a fresh Gold tile.
        client.onDataPacket(null, chest.func_189518_D_());
        assertEquals(9, client.getColorIndex());
    }
}
