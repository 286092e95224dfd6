package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** J9 shapes and J10 slab merging. */
class TileShapesTest extends TileBlockHost {

    static final BlockPos AT = FLOOR.func_177984_a();

    void assertStack(Block block, int count, int color, ItemStack stack) {
        assertSame(Item.func_150898_a(block), stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
        assertEquals(color, stack.func_77960_j());
    }

    @Test
    void shapesKeepTheirColorFromItemToDrop() {
        for (Block block : new Block[] {MDBlock.fence, MDBlock.stairs, MDBlock.slab, MDBlock.trapdoor, MDBlock.tallFlower}) {
            ItemStack stack = new ItemStack(block, 3, 7);
            use(stack, FLOOR, EnumFacing.UP);
            assertSame(block, world.func_180495_p(AT).func_177230_c());
            assertEquals(2, stack.func_190916_E());
            assertEquals(7, TileColor.get(world, AT));
            assertStack(block, 1, 7, block.func_185473_a(world, AT, world.func_180495_p(AT)));
            world.breakBlock(AT, player);
            assertSame(net.minecraft.init.Blocks.field_150350_a, world.func_180495_p(AT).func_177230_c(), block.toString());
            List<ItemStack> drops = drops();
            assertEquals(1, drops.size(), block.toString());
            assertStack(block, 1, 7, drops.get(0));
        }
    }
}
