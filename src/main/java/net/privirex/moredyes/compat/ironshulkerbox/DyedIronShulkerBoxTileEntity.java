/*
 * Tile entity for one dyed iron shulker box tier; it takes its tile entity type, box type,
 * container and block from the tier, so one class serves every tier.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.tileentity.GenericIronShulkerBoxTileEntity;

import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;

/// Generic Iron-Shulker-Box tile entity for one dyed tier.
public class DyedIronShulkerBoxTileEntity extends GenericIronShulkerBoxTileEntity {
    private final IronShulkerBoxCompat.Tier tier;

    public DyedIronShulkerBoxTileEntity(IronShulkerBoxCompat.Tier tier) {
        // The tier's tileEntity registry object must already be filled and registered, because
        // get() is called on it at construction.
        super(tier.tileEntity.get(), null, tier.type, Collections.emptyList());
        this.tier = tier;
    }

    public IronShulkerBoxCompat.Tier tier() {
        return this.tier;
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inventory) {
        // The tier's own factory picks the container, so each tier opens its own layout.
        return this.tier.container.create(id, inventory, this);
    }

    /// The dyed block of this tier.
    @Override
    public Block getBlockToUse() {
        return this.tier.block.get();
    }
}
