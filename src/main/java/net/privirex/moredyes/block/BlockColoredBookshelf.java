/*
 * A colored bookshelf variant: it renders in the cutout layer, adds 1 to enchanting power, and
 * drops 3 of a fixed item from the Items registry instead of itself.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredBookshelf extends BlockColored {

	public BlockColoredBookshelf(BlockInfo info, int group) {
		super(info, group);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public float getEnchantPowerBonus(World world, BlockPos pos) {
		return 1;
	}
	
	@Override
	public int func_149745_a(Random random) {
		return 3;
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// The drop is the same item for every shade, so the color is lost on breaking.
		return Items.field_151122_aG;
	}
	
	@Override
	public int func_180651_a(IBlockState state) {
		// Returns 0 rather than the shade because the dropped item is not this block, so no color
		// metadata goes with it.
		return 0;
	}
	
}
