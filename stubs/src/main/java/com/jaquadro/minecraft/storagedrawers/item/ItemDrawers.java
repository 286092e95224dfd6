// Stand-in for Storage Drawers (1.12)'s ItemDrawers: the item of a drawer block.
package com.jaquadro.minecraft.storagedrawers.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemDrawers extends ItemBlock {
    public ItemDrawers(Block block) {
        super(block);
    }
}
