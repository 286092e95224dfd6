/*
 * A stair block that adds nothing to StairBlock; the base state and properties pass straight
 * through.
 */
package net.privirex.moredyes.block;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DyedStairBlock extends StairBlock {
    public DyedStairBlock(BlockState base, BlockBehaviour.Properties properties) {
        super(base, properties);
    }
}
