/*
 * Declares a plain block for dyed obsidian that adds no behaviour beyond the properties passed to
 * it.
 */
package net.privirex.moredyes.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block of dyed obsidian.
 */
public class DyedObsidianBlock extends Block {
	public DyedObsidianBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
