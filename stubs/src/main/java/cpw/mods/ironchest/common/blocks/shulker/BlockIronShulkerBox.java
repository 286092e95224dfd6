// Stand-in for Iron Chests (1.12)'s BlockIronShulkerBox: one block (with its item) per dye color;
// the item metadata is the tier.
package cpw.mods.ironchest.common.blocks.shulker;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemBlock;

public class BlockIronShulkerBox extends Block {
    private static final Map<EnumDyeColor, BlockIronShulkerBox> BY_COLOR = new EnumMap<>(EnumDyeColor.class);

    public BlockIronShulkerBox() {
        super(Material.field_151573_f);
    }

    public static Block getBlockByColor(EnumDyeColor color) {
        return BY_COLOR.computeIfAbsent(color, c -> {
            BlockIronShulkerBox block = new BlockIronShulkerBox();
            block.setRegistryName("ironchest", "iron_shulker_box_" + c.func_176610_l());
            new ItemBlock(block).func_77627_a(true).setRegistryName(block.getRegistryName());
            return block;
        });
    }
}
