/*
 * Checks how colored plants enter and leave flower pots and what dyed leaves drop. click replays
 * the game's right-click order, so that the mod's event handler, the pot's activation and the
 * item's use each get their turn as in play. Its result is true only when the Forge event was
 * canceled, which these tests read as the mod taking over the click; false means the block or the
 * item handled it. The leaves test breaks 200 seeded leaves and sorts every drop into a sapling or
 * a dye of the expected color, then calls the shears path directly.
 */
package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.reference.ColorStrings;

/** Flower pots and leaves. */
class FlowerPotLeavesTest extends TileBlockHost {

    /**
     * AT is where a block placed on FLOOR's UP face lands, and it is the cell every click targets.
     */
    static final BlockPos AT = FLOOR.func_177984_a();

    /** The game's right click: the event first; unless canceled, the block, then the item. */
    boolean click(ItemStack held) {
        // The stack is put in the main hand before the event is posted. The event carries only the
        // player and the hand, so any handler must find the held item there.
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Forge's post returns true when a handler canceled the event, and then neither the block
        // nor the item runs, just as in the game.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP))) return true;
        // If the block's activation reports the click handled, the item's own use is skipped.
        if (world.func_180495_p(AT).func_177230_c().func_180639_a(world, AT, world.func_180495_p(AT), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F)) return false;
        // With an empty hand there is no item whose use could run.
        if (!held.func_190926_b()) held.func_77973_b().func_180614_a(player, world, AT, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        return false;
    }

    @Test
    void coloredPlantGoesIntoAVanillaPotAndComesBackWithIt() {
        world.func_175656_a(AT, Blocks.field_150457_bL.func_176223_P());
        // The stack holds two tulips so that a count of 1 afterwards proves that planting in
        // survival used exactly one.
        ItemStack tulips = new ItemStack(MDBlock.tulip[1], 2, 3);
        assertTrue(click(tulips));
        assertSame(MDBlock.flowerPot, world.func_180495_p(AT).func_177230_c());
        assertEquals(BlockDyedFlowerPot.Plant.TULIP, world.func_180495_p(AT).func_177229_b(BlockDyedFlowerPot.PLANT));
        assertEquals(ColorStrings.index(1, 3), TileColor.get(world, AT));
        assertEquals(1, tulips.func_190916_E());
        // Planting counts once toward the stat asserted here.
        assertEquals(1, player.statCount(StatList.field_188088_V));

        world.breakBlock(AT, player);
        List<ItemStack> drops = drops();
        // Breaking the dyed pot drops two stacks in this order: the plain pot item first, then the
        // tulip with its damage 3.
        assertEquals(2, drops.size());
        assertSame(Items.field_151162_bE, drops.get(0).func_77973_b());
        assertSame(Item.func_150898_a(MDBlock.tulip[1]), drops.get(1).func_77973_b());
        assertEquals(3, drops.get(1).func_77960_j());

        // A dyed pot left over air drops with its plant.
        world.func_175656_a(AT, Blocks.field_150457_bL.func_176223_P());
        assertTrue(click(tulips));
        world.func_175698_g(FLOOR);
        assertTrue(world.func_175623_d(AT));
        assertEquals(2, drops().size());
    }

    @Test
    void potRulesCreativeFullPotsOtherItemsAndTakingThePlantOut() {
        world.func_175656_a(AT, Blocks.field_150457_bL.func_176223_P());
        // Turns on creative mode for the player, which the message below relies on as "creative
        // uses no item".
        player.field_71075_bZ.field_75098_d = true;
        ItemStack sapling = new ItemStack(MDBlock.sapling[0], 1, 2);
        assertTrue(click(sapling));
        assertEquals(1, sapling.func_190916_E(), "creative uses no item");
        assertEquals(BlockDyedFlowerPot.Plant.SAPLING, world.func_180495_p(AT).func_177229_b(BlockDyedFlowerPot.PLANT));

        // An empty hand takes the plant out and leaves an empty vanilla pot.
        assertFalse(click(ItemStack.field_190927_a));
        assertSame(Blocks.field_150457_bL, world.func_180495_p(AT).func_177230_c());
        assertSame(Item.func_150898_a(MDBlock.sapling[0]), player.func_184614_ca().func_77973_b());
        assertEquals(2, player.func_184614_ca().func_77960_j());

        // A block that is no colored plant, or a pot that already holds a plant, is left to vanilla.
        assertFalse(click(new ItemStack(MDBlock.cobble[0], 1, 2)));
        assertFalse(click(new ItemStack(Blocks.field_150434_aF)));
        assertFalse(click(new ItemStack(MDBlock.tulip[0], 1, 0)));
        assertSame(Blocks.field_150457_bL, world.func_180495_p(AT).func_177230_c());
        assertSame(Blocks.field_150434_aF, Block.func_149634_a(((TileEntityFlowerPot) world.func_175625_s(AT)).func_184403_b().func_77973_b()));
    }

    @Test
    void leavesDropTheirSaplingAndDyeButShearsGiveTheLeaves() {
        // Group 1, shade 5 gives a single color index. The leaves are looked up by that index, and
        // their saplings are expected as group 1 items with damage 5.
        int color = ColorStrings.index(1, 5);
        BlockDyedLeaves leaves = (BlockDyedLeaves) MDBlock.leaves[color];
        // Seeding the world's random makes the 200 break results repeatable from run to run.
        world.field_73012_v.setSeed(1);
        int saplings = 0;
        int dyes = 0;
        for (int i = 0; i < 200; i++) {
            // Each round places a fresh leaf block on FLOOR and breaks it at AT, and drops()
            // clears the items before the next round.
            use(new ItemStack(leaves), FLOOR, EnumFacing.UP);
            world.breakBlock(AT, player);
            for (ItemStack drop : drops()) {
                if (drop.func_77973_b() == MDItem.dye) {
                    dyes++;
                    assertEquals(color, drop.func_77960_j());
                } else {
                    saplings++;
                    assertSame(Item.func_150898_a(MDBlock.sapling[1]), drop.func_77973_b());
                    assertEquals(5, drop.func_77960_j());
                }
            }
        }
        // Both kinds must appear, and the total stays under one drop per break, so drops are a
        // matter of chance and not given on every break.
        assertTrue(saplings > 0 && dyes > 0 && saplings + dyes < 200);

        use(new ItemStack(leaves), FLOOR, EnumFacing.UP);
        // Shearing is called directly with an empty tool stack, and it must return the leaves
        // block item itself.
        List<ItemStack> sheared = leaves.onSheared(ItemStack.field_190927_a, world, AT, 0);
        assertEquals(1, sheared.size());
        assertSame(Item.func_150898_a(leaves), sheared.get(0).func_77973_b());
    }
}
