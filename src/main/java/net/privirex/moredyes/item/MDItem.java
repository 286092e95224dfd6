package net.privirex.moredyes.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.block.BlockColoredLamp;
import net.privirex.moredyes.block.BlockDyedShulkerBox;
import net.privirex.moredyes.block.BlockDyedSlab;
import net.privirex.moredyes.block.IColoredBlock;
import net.privirex.moredyes.block.ITileColoredBlock;
import net.privirex.moredyes.block.MDBlock;

/**
 * Creates and registers the mod's items: the dye, the bed, banner and sign items, and the item of
 * every block that has one.
 */
@Mod.EventBusSubscriber(modid = "moredyes")
public final class MDItem {

    public static final List<Item> ITEMS = new ArrayList<>();

    public static Item dye, bed, banner, sign;

    private MDItem() {}

    /** Runs after MDBlock.init. */
    public static void init() {
        ITEMS.clear();
        dye = add(new MDItemDye());
        bed = add(new ItemDyedBed());
        banner = add(new ItemDyedBanner());
        sign = add(new ItemDyedSign());
        for (Block block : MDBlock.BLOCKS) {
            Item item = itemOf(block);
            if (item != null) add(item.setRegistryName(block.getRegistryName()));
        }
    }

    /** The block's item, or null for blocks placed by other items or hidden lamp halves. */
    private static Item itemOf(Block block) {
        if (block instanceof BlockColoredLamp && block.func_149708_J() == null) return null;
        if (block instanceof IColoredBlock) return new ItemBlockColored(block);
        if (block instanceof BlockDyedShulkerBox) return new ItemDyedShulkerBox(block);
        if (block instanceof BlockDyedSlab) return new ItemBlockDyedSlab(block);
        if (block instanceof ITileColoredBlock && block.func_149708_J() != null) return new ItemBlockTileColored(block);
        return null;
    }

    public static ItemStack dyeStack(int color, int count) {
        return new ItemStack(dye, count, color);
    }

    private static Item add(Item item) {
        ITEMS.add(item);
        return item;
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        for (Item item : ITEMS) event.getRegistry().register(item);
    }
}
