/*
 * Colored block variant whose only change is reporting EnumPushReaction.BLOCK for every state.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredObsidian extends BlockColored {

	public BlockColoredObsidian(BlockInfo info, int group) {
		super(info, group);
	}
	
	@Override
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.BLOCK;
	}

}
