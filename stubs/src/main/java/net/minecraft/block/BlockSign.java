// Stand-in for Minecraft 1.12.2's BlockSign: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Declares no bounding box or dropped item of its own, unlike vanilla, which gives signs a
 * sign-sized box and drops the sign item.
 */
public class BlockSign extends BlockContainer {
    protected BlockSign() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntitySign();
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return null;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    // Breaks (dropping) when its support is no longer solid.
    protected void checkSupport(World world, BlockPos pos, IBlockState state, BlockPos support) {
        if (!world.func_180495_p(support).func_185904_a().func_76220_a()) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }
}
