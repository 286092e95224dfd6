/*
 * Colored tile item for dyed shulker boxes, limiting each stack to a single box.
 */
package net.privirex.moredyes.item;

import net.minecraft.block.Block;

/**
 * Colored Shulker Boxes
 */
public class ItemDyedShulkerBox extends ItemBlockTileColored {

    public ItemDyedShulkerBox(Block block) {
        super(block);
        func_77625_d(1);
    }
}
