/*
 * A chest block that uses the mod's chest block entity type with the vanilla open and close
 * sounds, and creates a DyedChestBlockEntity for each placed chest.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.privirex.moredyes.registry.ModBlockEntities;

public class DyedChestBlock extends ChestBlock {
    public DyedChestBlock(BlockBehaviour.Properties properties) {
        // The method reference defers the registry lookup until the parent actually needs the
        // block entity type.
        super(ModBlockEntities.CHEST::get, SoundEvents.CHEST_OPEN, SoundEvents.CHEST_CLOSE, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DyedChestBlockEntity(pos, state);
    }
}
