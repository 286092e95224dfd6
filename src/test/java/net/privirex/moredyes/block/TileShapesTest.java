/*
 * Checks the shaped dyed blocks whose color is read back through TileColor.get and not from the
 * block state. Each shape keeps the item's damage from placement through pick-block to the drop.
 * The tall flower copies its color into its upper half and drops once. Half slabs join into a
 * double slab only when their colors match. slabType reads the slab property at a position, and
 * assertStack checks item, count and damage together, since a merged slab drops a stack of 2.
 */
package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** Shapes and slab merging. */
class TileShapesTest extends TileBlockHost {

    static final BlockPos AT = FLOOR.func_177984_a();

    static void assertStack(Block block, int count, int color, ItemStack stack) {
        assertSame(Item.func_150898_a(block), stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
        assertEquals(color, stack.func_77960_j());
    }

    BlockDyedSlab.Type slabType(BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockDyedSlab.TYPE);
    }

    @Test
    void shapesKeepTheirColorFromItemToDrop() {
        for (Block block : new Block[] {MDBlock.fence, MDBlock.stairs, MDBlock.slab, MDBlock.trapdoor, MDBlock.tallFlower}) {
            // A stack of 3 is used so that a count of 2 after placement proves exactly one item
            // was used.
            ItemStack stack = new ItemStack(block, 3, 7);
            use(stack, FLOOR, EnumFacing.UP);
            assertSame(block, world.func_180495_p(AT).func_177230_c());
            assertEquals(2, stack.func_190916_E());
            assertEquals(7, TileColor.get(world, AT));
            assertStack(block, 1, 7, block.func_185473_a(world, AT, world.func_180495_p(AT)));
            world.breakBlock(AT, player);
            // The cell above AT must be empty too, which covers the upper half of the tall flower.
            assertTrue(world.func_175623_d(AT) && world.func_175623_d(AT.func_177984_a()), block.toString());
            List<ItemStack> drops = drops();
            // Every shape, even a two-part one, drops exactly one stack of one item with damage 7.
            assertEquals(1, drops.size(), block.toString());
            assertStack(block, 1, 7, drops.get(0));
        }
    }

    @Test
    void tallFlowerCopiesItsColorUpAndDropsOnceFromEitherHalf() {
        use(new ItemStack(MDBlock.tallFlower, 1, 12), FLOOR, EnumFacing.UP);
        // The upper half, one cell above AT, carries the same color 12 as the item.
        assertEquals(12, TileColor.get(world, AT.func_177984_a()));
        // Breaking only the upper half clears the lower half too and drops a single flower.
        world.breakBlock(AT.func_177984_a(), player);
        assertTrue(world.func_175623_d(AT));
        List<ItemStack> drops = drops();
        assertEquals(1, drops.size());
        assertStack(MDBlock.tallFlower, 1, 12, drops.get(0));
    }

    @Test
    void halfSlabsOfOneColorMergeOnTheOpenFaceOrBeside() {
        ItemStack stack = new ItemStack(MDBlock.slab, 4, 5);
        // The first slab placed on FLOOR is a bottom half. Clicking the UP face of that half slab
        // fills the cell to DOUBLE, with color 5, and leaves 2 of the 4 slabs.
        use(stack, FLOOR, EnumFacing.UP);
        assertEquals(BlockDyedSlab.Type.BOTTOM, slabType(AT));
        use(stack, AT, EnumFacing.UP);
        assertEquals(BlockDyedSlab.Type.DOUBLE, slabType(AT));
        assertEquals(5, TileColor.get(world, AT));
        assertEquals(2, stack.func_190916_E());

        // A top slab on a side face, then completed by clicking the block below it (beside).
        BlockPos side = new BlockPos(1, 64, 0);
        // A hit height of 0.8 on AT's EAST face places a top half at (1, 64, 0). Clicking the UP
        // face of the floor cell below it then fills that half to DOUBLE, which uses the last
        // slab.
        use(stack, AT, EnumFacing.EAST, 0.8F);
        assertEquals(BlockDyedSlab.Type.TOP, slabType(side));
        use(stack, FLOOR.func_177972_a(EnumFacing.EAST), EnumFacing.UP);
        assertEquals(BlockDyedSlab.Type.DOUBLE, slabType(side));
        assertEquals(0, stack.func_190916_E());

        // Breaking the double slab drops one stack of 2 with color 5.
        world.breakBlock(AT, player);
        List<ItemStack> drops = drops();
        assertEquals(1, drops.size());
        assertStack(MDBlock.slab, 2, 5, drops.get(0));
    }

    @Test
    void slabsOfAnotherColorNeverMerge() {
        use(new ItemStack(MDBlock.slab, 1, 5), FLOOR, EnumFacing.UP);
        ItemStack other = new ItemStack(MDBlock.slab, 1, 6);
        // A slab of color 6 clicked on the open face does not merge. It goes into the cell above
        // and keeps its own color, the color 5 bottom half stays as it is, and y 66 remains air.
        use(other, AT, EnumFacing.UP);
        assertEquals(BlockDyedSlab.Type.BOTTOM, slabType(AT));
        assertEquals(5, TileColor.get(world, AT));
        assertSame(MDBlock.slab, world.func_180495_p(AT.func_177984_a()).func_177230_c());
        assertEquals(6, TileColor.get(world, AT.func_177984_a()));
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(0, 66, 0)).func_177230_c());
    }
}
