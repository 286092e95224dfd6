// Stand-in for Minecraft 1.12.2's BlockStandingSign: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStandingSign extends BlockSign {
    public static final PropertyInteger field_176413_a = PropertyInteger.func_177719_a("rotation", 0, 15);

    public BlockStandingSign() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176413_a, 0));
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        checkSupport(world, pos, state, pos.func_177977_b());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176413_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta is masked to 0..15 here; vanilla passes it unmasked, so a larger value throws
        // there.
        return func_176223_P().func_177226_a(field_176413_a, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176413_a);
    }
}
