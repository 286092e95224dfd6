/*
 * Wall whose drop list ignores the state and the loot context and always holds one item of this
 * block.
 */
package net.privirex.moredyes.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

public class DyedWallBlock extends class_2544 {

	public DyedWallBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * A new single-element list on each call; the builder argument is never read.
	 */
	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		return Collections.singletonList(new class_1799(this));
	}

}
