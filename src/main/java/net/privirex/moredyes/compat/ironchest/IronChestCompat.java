/*
 * Dyed chests for each of the seven Iron Chests tiers. preInit builds a block and an item for
 * every tier and then subscribes this class, so its static handlers register those blocks, items
 * and tile classes when the registry events fire. preInit has to run before those events, because
 * the handlers read the block and item fields it fills. Each tier's tile class is registered under
 * that tier's block name.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.common.blocks.chest.IronChestType;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.privirex.moredyes.block.TileColor;

/**
 * Dyed versions of each tier of Iron Chests chest.
 */
public final class IronChestCompat {

    /**
     * Each tier pairs an Iron Chests chest type with a tile class of its own.
     */
    public enum Tier {
        IRON(IronChestType.IRON, DyedIronChestTileEntity.Iron.class),
        GOLD(IronChestType.GOLD, DyedIronChestTileEntity.Gold.class),
        DIAMOND(IronChestType.DIAMOND, DyedIronChestTileEntity.Diamond.class),
        COPPER(IronChestType.COPPER, DyedIronChestTileEntity.Copper.class),
        SILVER(IronChestType.SILVER, DyedIronChestTileEntity.Silver.class),
        CRYSTAL(IronChestType.CRYSTAL, DyedIronChestTileEntity.Crystal.class),
        OBSIDIAN(IronChestType.OBSIDIAN, DyedIronChestTileEntity.Obsidian.class);

        public final IronChestType type;
        /** Creates the tier's tiles and is their registration key, so it is one class per tier. */
        final Class<? extends DyedIronChestTileEntity> tileClass;
        /**
         * Both stay null until preInit runs.
         */
        public BlockDyedIronChest block;
        public ItemDyedIronChest item;

        Tier(IronChestType type, Class<? extends DyedIronChestTileEntity> tileClass) {
            this.type = type;
            this.tileClass = tileClass;
        }

        public String id() {
            // CRYSTAL gives "crystal", so ids stay the same whatever the default locale is.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private IronChestCompat() {}

    public static void preInit() {
        for (Tier tier : Tier.values()) {
            tier.block = new BlockDyedIronChest(tier);
            tier.item = new ItemDyedIronChest(tier.block);
            // The item shares the block's name, for example "moredyes:dyed_iron_chest".
            tier.item.setRegistryName(tier.block.getRegistryName());
        }
        // Registering the class rather than an instance subscribes its static handlers.
        MinecraftForge.EVENT_BUS.register(IronChestCompat.class);
    }

    /** Any index outside ColorStrings.ALL becomes 0. */
    public static int clampColor(int color) {
        // Only forwards to TileColor.clamp.
        return TileColor.clamp(color);
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        for (Tier tier : Tier.values()) {
            event.getRegistry().register(tier.block);
            // The block name is the tile key, for example moredyes:dyed_obsidian_chest; one class
            // per tier keeps the seven keys apart.
            GameRegistry.registerTileEntity(tier.tileClass, tier.block.getRegistryName());
        }
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        for (Tier tier : Tier.values()) event.getRegistry().register(tier.item);
    }
}
