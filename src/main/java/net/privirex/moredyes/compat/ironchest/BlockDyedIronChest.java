package net.privirex.moredyes.compat.ironchest;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.TileColor;

/**
 * A dyed chest of one Iron Chests tier.
 */
public class BlockDyedIronChest extends Block {

    private final IronChestCompat.Tier tier;

    public BlockDyedIronChest(IronChestCompat.Tier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
        String name = "dyed_" + tier.id() + "_chest";
        setRegistryName("moredyes", name);
        func_149663_c("moredyes." + name);
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(MoreDyes.tabBlocks);
    }

    public IronChestCompat.Tier getTier() {
        return tier;
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        TileColor.getSubBlocks(this, items);
    }
}
