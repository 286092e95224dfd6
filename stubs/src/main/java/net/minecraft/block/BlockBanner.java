// Stand-in for Minecraft 1.12.2's BlockBanner: only what the mod calls.
package net.minecraft.block;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// The banner drops the item its tile builds (colour and patterns).
public class BlockBanner extends BlockContainer {
    public static final PropertyDirection field_176449_a = PropertyDirection.func_177712_a("facing", Arrays.asList(EnumFacing.field_176754_o));
    public static final PropertyInteger field_176448_b = PropertyInteger.func_177719_a("rotation", 0, 15);

    protected BlockBanner() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBanner();
    }

    /**
     * Collision is Block's full cube here, as wood blocks movement; Minecraft's banners have no
     * collision box and a smaller outline.
     */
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

    /**
     * Without a banner tile at the position nothing drops here, where Minecraft drops a plain
     * banner item.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityBanner) drops.add(((TileEntityBanner) te).func_190615_l());
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        if (te instanceof TileEntityBanner) {
            func_180635_a(world, pos, ((TileEntityBanner) te).func_190615_l());
        } else {
            super.func_180657_a(world, player, pos, state, null, stack);
        }
    }

    // Breaks (dropping) when the block it stands on or hangs from is no longer solid.
    protected void checkSupport(World world, BlockPos pos, IBlockState state, BlockPos support) {
        if (!world.func_180495_p(support).func_185904_a().func_76220_a()) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    public static class BlockBannerHanging extends BlockBanner {
        public BlockBannerHanging() {
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176449_a, EnumFacing.NORTH));
        }

        @Override
        public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
            checkSupport(world, pos, state, pos.func_177972_a(state.func_177229_b(field_176449_a).func_176734_d()));
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, field_176449_a);
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            EnumFacing facing = EnumFacing.func_82600_a(meta);
            return func_176223_P().func_177226_a(field_176449_a, facing.func_96559_d() != 0 ? EnumFacing.NORTH : facing);
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(field_176449_a).func_176745_a();
        }
    }

    public static class BlockBannerStanding extends BlockBanner {
        public BlockBannerStanding() {
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176448_b, 0));
        }

        @Override
        public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
            checkSupport(world, pos, state, pos.func_177977_b());
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, field_176448_b);
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            return func_176223_P().func_177226_a(field_176448_b, meta & 15);
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(field_176448_b);
        }
    }
}
