// Stand-in for Minecraft 1.12.2's BlockPistonMoving: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// Stands where a block is moving; its TileEntityPiston carries the block's state.
public class BlockPistonMoving extends BlockContainer {
    public static final PropertyDirection field_176426_a = BlockPistonExtension.field_176387_N;
    public static final PropertyEnum<BlockPistonExtension.EnumPistonType> field_176425_b = BlockPistonExtension.field_176325_b;

    public BlockPistonMoving() {
        super(Material.field_76233_E);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176426_a, EnumFacing.NORTH)
                .func_177226_a(field_176425_b, BlockPistonExtension.EnumPistonType.DEFAULT));
        func_149711_c(-1.0F);
    }

    public static TileEntity func_185588_a(IBlockState state, EnumFacing facing, boolean extending, boolean shouldHeadBeRendered) {
        return new TileEntityPiston(state, facing, extending, shouldHeadBeRendered);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return null;
    }

    /**
     * Drops nothing, whereas Forge's version drops whatever the moved block itself would drop,
     * read from its TileEntityPiston.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    /**
     * Always null, so a moving block never collides here, while vanilla takes the box from its
     * TileEntityPiston.
     */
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

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176426_a, field_176425_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176426_a, EnumFacing.func_82600_a(meta & 7))
                .func_177226_a(field_176425_b, (meta & 8) > 0 ? BlockPistonExtension.EnumPistonType.STICKY : BlockPistonExtension.EnumPistonType.DEFAULT);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176426_a).func_176745_a() | (state.func_177229_b(field_176425_b) == BlockPistonExtension.EnumPistonType.STICKY ? 8 : 0);
    }
}
