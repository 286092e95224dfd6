// Stand-in for Minecraft 1.12.2's BlockFence: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// Connects (in the actual state) to fences of the same block and to solid blocks.
public class BlockFence extends Block {
    public static final PropertyBool field_176526_a = PropertyBool.func_177716_a("north");
    public static final PropertyBool field_176525_b = PropertyBool.func_177716_a("east");
    public static final PropertyBool field_176527_M = PropertyBool.func_177716_a("south");
    public static final PropertyBool field_176528_N = PropertyBool.func_177716_a("west");

    public BlockFence(Material material, MapColor color) {
        super(material, color);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176526_a, false).func_177226_a(field_176525_b, false)
                .func_177226_a(field_176527_M, false).func_177226_a(field_176528_N, false));
    }

    /**
     * Here a fence joins only the same block or an opaque full cube, unlike Minecraft, which also
     * joins fence gates and fences of the same material and goes by the shape of the touching
     * face.
     */
    private boolean connects(IBlockAccess world, BlockPos pos, EnumFacing side) {
        IBlockState other = world.func_180495_p(pos.func_177972_a(side));
        return other.func_177230_c() == this || other.func_185914_p();
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177226_a(field_176526_a, connects(world, pos, EnumFacing.NORTH))
                .func_177226_a(field_176525_b, connects(world, pos, EnumFacing.EAST))
                .func_177226_a(field_176527_M, connects(world, pos, EnumFacing.SOUTH))
                .func_177226_a(field_176528_N, connects(world, pos, EnumFacing.WEST));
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
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176526_a, field_176525_b, field_176528_N, field_176527_M);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }
}
