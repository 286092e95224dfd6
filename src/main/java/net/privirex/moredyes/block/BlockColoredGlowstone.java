/*
 * Light-emitting colored block that drops two to four of a fixed item from the Items registry
 * instead of itself.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.MathHelper;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredGlowstone extends BlockColored {

	public BlockColoredGlowstone(BlockInfo info, int group) {
		super(info, group);
		func_149715_a(1);
	}
	
	@Override
	public int func_149679_a(int fortune, Random random) {
		// Base roll 2 to 4 plus 0 to fortune extra, clamped to 1 to 4; for example a base of 4
		// with fortune 2 rolling 2 gives 6, clamped down to 4.
		return MathHelper.func_76125_a(func_149745_a(random) + random.nextInt(fortune + 1), 1, 4);
	}

	@Override
	public int func_149745_a(Random random) {
		return 2 + random.nextInt(3);
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Items.field_151114_aO;
	}
	
	@Override
	public int func_180651_a(IBlockState state) {
		// The drop is not this block, so no shade metadata carries over.
		return 0;
	}
	
}
