/*
 * Binds a generic iron shulker box entity to one IronShulkerBoxCompat.Tier. That tier supplies the
 * entity type and type passed to the super constructor, the menu factory, and the block that
 * getBlockToUse returns.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.entity.AbstractIronShulkerBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DyedIronShulkerBoxBlockEntity extends AbstractIronShulkerBoxBlockEntity {
    private final IronShulkerBoxCompat.Tier tier;

    public DyedIronShulkerBoxBlockEntity(IronShulkerBoxCompat.Tier tier, BlockPos pos, BlockState state) {
        // The tier's registered entity type is cast to a raw BlockEntityType, and null goes to the
        // base constructor's fourth parameter.
        super((BlockEntityType) tier.tileEntity.get(), pos, state, null, tier.type);
        this.tier = tier;
    }

    public IronShulkerBoxCompat.Tier tier() {
        return tier;
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        return tier.container.create(id, player, this);
    }

    public Block getBlockToUse() {
        return (Block) tier.block.get();
    }
}
