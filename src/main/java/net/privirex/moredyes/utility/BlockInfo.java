package net.privirex.moredyes.utility;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

/**
 * What a block type is made of: shared by every block of that type.
 */
public class BlockInfo {

    public Material blockMaterial;
    public String blockName;
    public float hardness;
    /** Negative keeps the inherited resistance. */
    public float resistance = -1;
    /** Null leaves the harvest level unset. */
    public String harvestTool;
    public int harvestLevel;
    public SoundType sound;
    public CreativeTabs tab;

    public BlockInfo(String blockName, Material material, SoundType sound, float hardness, CreativeTabs tab) {
        this.blockName = blockName;
        this.blockMaterial = material;
        this.sound = sound;
        this.hardness = hardness;
        this.tab = tab;
    }

    public BlockInfo harvest(String tool, int level) {
        harvestTool = tool;
        harvestLevel = level;
        return this;
    }

    public BlockInfo resistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    /**
     * Sets what the colored blocks don't set themselves. The registry name is the type plus the
     * suffix; the translation key is the type alone, since the item name adds the color.
     */
    public void apply(Block block, String suffix) {
        block.func_149711_c(hardness);
        if (resistance >= 0) block.func_149752_b(resistance);
        if (harvestTool != null) block.setHarvestLevel(harvestTool, harvestLevel);
        block.func_149647_a(tab);
        block.setRegistryName("moredyes", blockName + "_" + suffix);
        block.func_149663_c("moredyes." + blockName);
    }
}
