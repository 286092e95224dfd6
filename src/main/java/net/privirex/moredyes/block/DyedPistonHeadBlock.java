/*
 * A piston head that keeps its mix color so it can name the matching piston block. base picks the
 * sticky or plain piston of that color from ModBlocks by the head's type. Picking the head
 * therefore gives an item of the piston it belongs to.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.piston.PistonHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.PistonType;
import net.privirex.moredyes.color.MixColor;
import net.privirex.moredyes.registry.ModBlocks;

public class DyedPistonHeadBlock extends PistonHeadBlock {
    private final MixColor color;

    public DyedPistonHeadBlock(MixColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    public Block base(PistonType type) {
        // Example: a STICKY head looks up Kind.STICKY_PISTON with this.color; any other type, such
        // as DEFAULT, looks up Kind.PISTON.
        return ModBlocks.get(type == PistonType.STICKY ? Kind.STICKY_PISTON : Kind.PISTON, this.color).get();
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(this.base(state.getValue(TYPE)));
    }
}
