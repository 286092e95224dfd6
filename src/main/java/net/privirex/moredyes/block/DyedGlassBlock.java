/*
 * A transparent block that tints beacon beams with its mix color, computed once in the constructor
 * and returned for every position.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.privirex.moredyes.api.MoreDyesAPI;
import net.privirex.moredyes.color.MixColor;

public class DyedGlassBlock extends TransparentBlock {
    private final int beaconColor;

    public DyedGlassBlock(BlockBehaviour.Properties properties, MixColor color) {
        super(properties);
        this.beaconColor = beaconColor(color);
    }

    @Override
    public Integer getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) {
        return this.beaconColor;
    }

    /**
     * Forces the top byte to 0xff over the display color, so the multiplier is always fully
     * opaque. DyedGlassPaneBlock also calls it, so block and pane of one color tint beams alike.
     */
    public static int beaconColor(MixColor color) {
        return 0xff000000 | MoreDyesAPI.displayColor(color.rgb());
    }
}
