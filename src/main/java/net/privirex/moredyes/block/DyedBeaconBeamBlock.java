package net.privirex.moredyes.block;

import net.minecraft.world.level.block.BeaconBeamBlock;

/**
 * A beacon beam block that gives the beam its own colour instead of a dye colour.
 */
public interface DyedBeaconBeamBlock extends BeaconBeamBlock {
	/**
	 * The colour the beacon beam takes on when it passes through this block.
	 */
	int getBeaconColor();
}
