package net.privirex.moredyes.compat.ironchest;

import com.progwml6.ironchest.common.block.tileentity.GenericIronChestTileEntity;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.tileentity.TileEntityType;

/// Generic iron-chest tile entity for one dyed tier.
public class DyedIronChestTileEntity extends GenericIronChestTileEntity {
    private final IronChestCompat.Tier tier;

    public DyedIronChestTileEntity(IronChestCompat.Tier tier) {
        // The type, chest type and block all come from the tier, so one class serves every dyed
        // tier. The tier's tile entity must already be registered when this runs.
        super((TileEntityType<?>) tier.tileEntity.get(), tier.type, tier.block::get);
        this.tier = tier;
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inventory) {
        // The container comes from the tier's own factory, so each tier opens its own layout.
        return this.tier.container.create(id, inventory, this);
    }
}
