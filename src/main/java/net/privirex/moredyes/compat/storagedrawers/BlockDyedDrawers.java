package net.privirex.moredyes.compat.storagedrawers;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.privirex.moredyes.MoreDyes;

/**
 * Storage Drawers drawers in the mod's colors.
 */
public class BlockDyedDrawers extends Block {

    public BlockDyedDrawers() {
        super(Material.field_151575_d);
        setRegistryName("moredyes", "dyed_drawers");
        func_149663_c("moredyes.dyed_drawers");
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185848_a);
        func_149647_a(MoreDyes.tabBlocks);
    }
}
