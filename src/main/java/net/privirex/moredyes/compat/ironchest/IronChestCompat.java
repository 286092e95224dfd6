package net.privirex.moredyes.compat.ironchest;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Dyed versions of each tier of Iron Chests chest.
 */
public final class IronChestCompat {

    public enum Tier {
        IRON, GOLD, DIAMOND, COPPER, SILVER, CRYSTAL, OBSIDIAN;

        public BlockDyedIronChest block;
        public ItemDyedIronChest item;

        public String id() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private IronChestCompat() {}

    public static void preInit() {
        for (Tier tier : Tier.values()) {
            tier.block = new BlockDyedIronChest(tier);
            tier.item = new ItemDyedIronChest(tier.block);
            tier.item.setRegistryName(tier.block.getRegistryName());
        }
        MinecraftForge.EVENT_BUS.register(IronChestCompat.class);
    }

    /** Any index outside ColorStrings.ALL becomes 0. */
    public static int clampColor(int color) {
        return color >= 0 && color < ColorStrings.ALL.length ? color : 0;
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        for (Tier tier : Tier.values()) event.getRegistry().register(tier.block);
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        for (Tier tier : Tier.values()) event.getRegistry().register(tier.item);
    }
}
