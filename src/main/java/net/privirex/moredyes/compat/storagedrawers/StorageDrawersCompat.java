/*
 * Sets up the dyed Storage Drawers drawers: preInit builds one block and its item and subscribes
 * this class, so its static handlers register them when the registry events fire. preInit has to
 * come before those events, since the handlers read the block and item fields. Three tile classes
 * are registered, one for each drawer count.
 */
package net.privirex.moredyes.compat.storagedrawers;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.privirex.moredyes.block.TileColor;

/**
 * Dyed Storage Drawers drawers.
 */
public final class StorageDrawersCompat {

    /** Key of the color on a drawer stack; the metadata holds the drawer size. */
    public static final String COLOR_TAG = "color";

    /**
     * Both stay null until preInit runs.
     */
    public static BlockDyedDrawers block;
    public static ItemDyedDrawers item;

    private StorageDrawersCompat() {}

    public static void preInit() {
        block = new BlockDyedDrawers();
        item = new ItemDyedDrawers(block);
        // The item shares the block's name, moredyes:dyed_drawers.
        item.setRegistryName(block.getRegistryName());
        MinecraftForge.EVENT_BUS.register(StorageDrawersCompat.class);
    }

    /** The stack's color index, 0 when it has none. */
    public static int colorOf(ItemStack stack) {
        // A stack with no tag gives 0, and a tag without the color key also reads 0; any other
        // stored value is clamped by TileColor.clamp.
        return stack.func_77942_o() ? TileColor.clamp(stack.func_77978_p().func_74762_e(COLOR_TAG)) : 0;
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(block);
        // One key per drawer count, matching the tile classes the block creates.
        GameRegistry.registerTileEntity(TileEntityDyedDrawers.Slot1.class, new ResourceLocation("moredyes", "dyed_drawers_1"));
        GameRegistry.registerTileEntity(TileEntityDyedDrawers.Slot2.class, new ResourceLocation("moredyes", "dyed_drawers_2"));
        GameRegistry.registerTileEntity(TileEntityDyedDrawers.Slot4.class, new ResourceLocation("moredyes", "dyed_drawers_4"));
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(item);
    }
}
