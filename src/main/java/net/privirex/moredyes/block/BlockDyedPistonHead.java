/*
 * Runs the head of a dyed piston, which finds its base one step opposite its facing and defers to
 * it. Neighbor updates go to a dyed base, and the head removes itself when no dyed base is there.
 * Removing the head also drops and clears an extended dyed base. A pick stack takes its color from
 * the base's tile entity.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockPistonExtension;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDyedPistonHead extends BlockPistonExtension {

    @SuppressWarnings("deprecation")
    public BlockDyedPistonHead() {
        this.setRegistryName("moredyes", "piston_head");
        this.func_149663_c("moredyes.piston_head");
    }

    /**
     * Steps once against the facing. A head facing UP at y=65 gives a base at y=64.
     */
    private static BlockPos basePos(BlockPos pos, IBlockState state) {
        return pos.func_177972_a(state.func_177229_b(field_176387_N).func_176734_d());
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        BlockPos base = basePos(pos, state);
        // When the player capability check passes and the base is a dyed piston, the base is
        // removed before the head's own handling.
        if (player.field_71075_bZ.field_75098_d && world.func_180495_p(base).func_177230_c() instanceof BlockDyedPiston)
            world.func_175698_g(base);
        super.func_176208_a(world, pos, state, player);
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        super.func_180663_b(world, pos, state);
        BlockPos base = basePos(pos, state);
        IBlockState baseState = world.func_180495_p(base);
        // Only an extended dyed base is dropped with chance 0 and cleared. This runs after the
        // superclass removal handling.
        if (baseState.func_177230_c() instanceof BlockDyedPiston
                && baseState.func_177229_b(BlockPistonBase.field_176320_b)) {
            baseState.func_177230_c().func_176226_b(world, base, baseState, 0);
            world.func_175698_g(base);
        }
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        BlockPos base = basePos(pos, state);
        IBlockState baseState = world.func_180495_p(base);
        // Without a dyed base behind it, the head removes itself.
        if (baseState.func_177230_c() instanceof BlockDyedPiston)
            baseState.func_189546_a(world, base, block, fromPos);
        else
            world.func_175698_g(pos);
    }

    // The color lives in the base's tile entity, so the head picks a colored piston stack from the base.
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        // Sticky heads map to the sticky piston block and all others to the plain one.
        Block piston = state.func_177229_b(field_176325_b) == EnumPistonType.STICKY
                ? MDBlock.stickyPiston : MDBlock.piston;
        return TileColor.stack(piston, world, basePos(pos, state), 1);
    }
}
