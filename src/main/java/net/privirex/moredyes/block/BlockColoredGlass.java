/*
 * Colored glass: not opaque, drops nothing, and renders translucent or cutout depending on the
 * constructor flag. Faces that touch an identical state are hidden. A beacon beam through it takes
 * its color from ColorUtil.beaconColor applied to getColor for this shade.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockColoredGlass extends BlockColored {

	private final boolean translucent;

	public BlockColoredGlass(BlockInfo info, int group, boolean translucent) {
		super(info, group);
		this.translucent = translucent;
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
	public int func_149745_a(Random random) {
		return 0;
	}

	@Override
	protected boolean func_149700_E() {
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return translucent ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		// Compares whole states, so a neighbor of the same block but a different shade still shows
		// the face between them.
		return blockAccess.func_180495_p(pos.func_177972_a(side)) != blockState && super.func_176225_a(blockState, blockAccess, pos, side);
	}

	@Override
	public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos) {
		// Uses the stored shade rather than the position, so every block of one shade tints a beam
		// the same way.
		return ColorUtil.beaconColor(getColor(func_176201_c(state)));
	}

}
