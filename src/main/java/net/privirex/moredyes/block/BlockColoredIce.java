/*
 * Colored ice with two modes chosen by the packed flag. Regular ice has light opacity 3, ticks
 * randomly and melts. In a random tick it becomes water, or just vanishes where the provider check
 * returns true, once block light exceeds 11 minus its opacity. When broken without the enchantment
 * checked below, it can leave water. Packed ice has opacity 255, renders solid and skips all
 * melting code. Neither mode drops itself.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredIce extends BlockColored {

	private final boolean packed;
	
	public BlockColoredIce(BlockInfo info, int group, boolean packed) {
		super(info, group);
		this.packed = packed;
		field_149765_K = 0.98f;
		field_149787_q = packed;
		func_149713_g(packed ? 255 : 3); // Light opacity
		func_149675_a(!packed); // Ticks randomly
	}

	@Override
	public int func_149745_a(Random random) {
		return 0;
	}
	
	@Override
	protected boolean func_149700_E() {
		return true;
	}
	
	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		super.func_180657_a(world, player, pos, state, te, stack);
		// Water is left only for regular ice, only when that enchantment level is 0, and only
		// where the provider check is false.
		if (!packed && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) == 0 &&
				!world.field_73011_w.func_177500_n()) {
			Material below = world.func_180495_p(pos.func_177977_b()).func_185904_a();
			// Water is placed only if either material test on the block below passes; otherwise
			// the block stays removed by the super call.
			if (below.func_76230_c() || below.func_76224_d()) {
				world.func_175656_a(pos, Blocks.field_150358_i.func_176223_P());
			}
		}
	}
	
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		// Uses the current opacity, so regular ice at opacity 3 melts once block light is above 8,
		// that is from 9 up.
		if (!packed && world.func_175642_b(EnumSkyBlock.BLOCK, pos) > 11 - getLightOpacity(state, world, pos)) {
			// Where this provider check is true the block is removed instead of turning into
			// water.
			if (world.field_73011_w.func_177500_n()) {
				world.func_175698_g(pos);
			} else {
				world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
				world.func_190524_a(pos, Blocks.field_150355_j, pos);
			}
		}
	}
	
	@Override
	public boolean func_149662_c(IBlockState state) {
		return packed;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return packed ? BlockRenderLayer.SOLID : BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		// Regular ice hides faces against any shade of this same block; packed ice defers fully to
		// the parent.
		if (!packed && world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == this) return false;
		return super.func_176225_a(state, world, pos, side);
	}

}
