// Stand-in for Minecraft 1.12.2's BlockWallSign: only what the mod calls.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockWallSign extends BlockSign {
    public static final PropertyDirection field_176412_a = PropertyDirection.func_177712_a("facing", Arrays.asList(EnumFacing.field_176754_o));

    public BlockWallSign() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176412_a, EnumFacing.NORTH));
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        checkSupport(world, pos, state, pos.func_177972_a(state.func_177229_b(field_176412_a).func_176734_d()));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176412_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        return func_176223_P().func_177226_a(field_176412_a, facing.func_96559_d() != 0 ? EnumFacing.NORTH : facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176412_a).func_176745_a();
    }
}
