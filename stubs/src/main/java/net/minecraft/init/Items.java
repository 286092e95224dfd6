// Stand-in for Minecraft 1.12.2's Items: the vanilla items the mod names, plus the item blocks of the host's vanilla blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBanner;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a;
    public static final Item field_151100_aR;
    public static final Item field_151104_aV;
    public static final Item field_151114_aO;
    public static final Item field_151122_aG;
    public static final Item field_151126_ay;
    public static final Item field_151162_bE;
    public static final Item field_179564_cE;

    static {
        // Vanilla's air item is an ItemAir, not an ItemBlock as here.
        field_190931_a = itemBlock(Blocks.field_150350_a);
        // Dye, bed, snowball and flower pot are plain items here, so unlike vanilla's ItemDye,
        // ItemBed, ItemSnowball and ItemBlockSpecial they place, throw or apply nothing.
        field_151100_aR = item("dye", new Item().func_77627_a(true));
        field_151104_aV = item("bed", new Item().func_77625_d(1).func_77627_a(true));
        field_151114_aO = item("glowstone_dust", new Item());
        field_151122_aG = item("book", new Item());
        field_151126_ay = item("snowball", new Item().func_77625_d(16));
        field_151162_bE = item("flower_pot", new Item());
        field_179564_cE = item("banner", new ItemBanner().func_77625_d(16).func_77627_a(true));
        for (Block block : new Block[] {Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150343_Z,
                Blocks.field_150458_ak, Blocks.field_150434_aF, Blocks.field_150331_J, Blocks.field_150320_F}) {
            itemBlock(block);
        }
        for (EnumDyeColor color : EnumDyeColor.values()) {
            itemBlock(BlockShulkerBox.func_190952_a(color));
        }
        for (Block block : new Block[] {Blocks.field_150344_f, Blocks.field_150354_m, Blocks.field_150325_L}) {
            itemBlock(new ItemBlock(block) {
                @Override
                public int func_77647_b(int damage) {
                    return damage;
                }
            }.func_77627_a(true));
        }
    }

    private static Item item(String name, Item item) {
        item.setRegistryName("minecraft", name);
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static Item itemBlock(Block block) {
        return itemBlock(new ItemBlock(block));
    }

    // Vanilla item blocks share their block's registry name.
    private static Item itemBlock(Item item) {
        item.setRegistryName(((ItemBlock) item).func_179223_d().getRegistryName());
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
