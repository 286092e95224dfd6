/*
 * Creates and registers one block, item, tile entity and set of dye recipes for each Tier of Iron
 * Chests shulker box. preInit must run first: it fills each Tier's block and item fields, which
 * the registry-event handlers and stack() read, and it subscribes this class and
 * ShulkerBoxUpgrades to the Forge event bus. Colors are indexes into ColorStrings.ALL, carried as
 * the third ItemStack constructor argument; clampColor turns anything outside that range into 0.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.common.blocks.shulker.BlockIronShulkerBox;
import cpw.mods.ironchest.common.blocks.shulker.IronShulkerBoxType;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.compat.ironchest.client.IronShulkerBoxClient;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.recipe.KeepNbtShapelessRecipe;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Dyed versions of each tier of Iron Chests shulker box.
 */
public final class IronShulkerBoxCompat {

    /**
     * Pairs each Iron Chests shulker type with its dyed tile subclass; block and item stay null
     * until preInit fills them.
     */
    public enum Tier {
        IRON(IronShulkerBoxType.IRON, TileEntityDyedIronShulkerBox.Iron.class),
        GOLD(IronShulkerBoxType.GOLD, TileEntityDyedIronShulkerBox.Gold.class),
        DIAMOND(IronShulkerBoxType.DIAMOND, TileEntityDyedIronShulkerBox.Diamond.class),
        COPPER(IronShulkerBoxType.COPPER, TileEntityDyedIronShulkerBox.Copper.class),
        SILVER(IronShulkerBoxType.SILVER, TileEntityDyedIronShulkerBox.Silver.class),
        CRYSTAL(IronShulkerBoxType.CRYSTAL, TileEntityDyedIronShulkerBox.Crystal.class),
        OBSIDIAN(IronShulkerBoxType.OBSIDIAN, TileEntityDyedIronShulkerBox.Obsidian.class);

        public final IronShulkerBoxType type;
        final Class<? extends TileEntityDyedIronShulkerBox> tileClass;
        public BlockDyedIronShulkerBox block;
        public ItemDyedIronShulkerBox item;

        Tier(IronShulkerBoxType type, Class<? extends TileEntityDyedIronShulkerBox> tileClass) {
            this.type = type;
            this.tileClass = tileClass;
        }

        /**
         * Locale.ROOT keeps the id from varying with the default locale, so OBSIDIAN always gives
         * "obsidian".
         */
        public String id() {
            return name().toLowerCase(Locale.ROOT);
        }

        public static Tier of(IronShulkerBoxType type) {
            for (Tier tier : values()) {
                if (tier.type == type) return tier;
            }
            // A type with no matching Tier yields null, which callers must check.
            return null;
        }
    }

    private IronShulkerBoxCompat() {}

    public static void preInit() {
        for (Tier tier : Tier.values()) {
            tier.block = new BlockDyedIronShulkerBox(tier);
            tier.item = new ItemDyedIronShulkerBox(tier.block);
            // items must carry the block's registry name before the item registry
            // event, so set it here
            tier.item.setRegistryName(tier.block.getRegistryName());
        }
        MinecraftForge.EVENT_BUS.register(IronShulkerBoxCompat.class);
        MinecraftForge.EVENT_BUS.register(ShulkerBoxUpgrades.class);
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            IronShulkerBoxClient.preInit();
        }
    }

    /**
     * HIGH priority makes this run before this class's normal-priority recipe handler for the same
     * event; it uses the recipe event only as a point in time to fill the washing tables.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void registerWashing(RegistryEvent.Register<IRecipe> event) {
        // washing gives back the tier's purple Iron Chests box, keeping the NBT
        for (Tier tier : Tier.values()) {
            MDBlock.WASH_KEEPS_NBT.add(tier.block);
            // The tier's ordinal as the third argument picks the tier within the purple Iron
            // Chests block, the same encoding the recipe ingredients use.
            MDBlock.WASHED.put(tier.block, new ItemStack(
                BlockIronShulkerBox.getBlockByColor(EnumDyeColor.PURPLE), 1, tier.type.ordinal()));
        }
    }

    public static ItemStack stack(Tier tier, int color) {
        return new ItemStack(tier.item, 1, color);
    }

    public static int clampColor(int color) {
        // Example: -1 and ColorStrings.ALL.length both become 0, while every valid index passes
        // through unchanged.
        return color >= 0 && color < ColorStrings.ALL.length ? color : 0;
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        for (Tier tier : Tier.values()) {
            event.getRegistry().register(tier.block);
            // The tile id matches the block's registry name, so each tier's tile saves under its
            // own id.
            GameRegistry.registerTileEntity(tier.tileClass,
                new ResourceLocation("moredyes", "dyed_" + tier.id() + "_shulker_box"));
        }
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        for (Tier tier : Tier.values()) {
            event.getRegistry().register(tier.item);
        }
    }

    @SubscribeEvent
    public static void onRecipeRegister(RegistryEvent.Register<IRecipe> event) {
        for (Tier tier : Tier.values()) {
            // any Iron Chests box of this tier (or a dyed one, to recolor) + dye -> dyed box
            NonNullList<ItemStack> boxes = NonNullList.func_191196_a();
            for (EnumDyeColor color : EnumDyeColor.values()) {
                boxes.add(new ItemStack(BlockIronShulkerBox.getBlockByColor(color), 1, tier.type.ordinal()));
            }
            // 32767 is the wildcard damage value, so a dyed box of any color matches and can be
            // recolored.
            boxes.add(new ItemStack(tier.item, 1, 32767));
            // One Ingredient holds every listed stack, so any of them satisfies the box slot.
            Ingredient box = Ingredient.func_193369_a(boxes.toArray(new ItemStack[0]));

            ResourceLocation group = new ResourceLocation("moredyes", "dyed_" + tier.id() + "_shulker_box");

            // One recipe per color index; for IRON and index c the id is
            // "iron_chests/dyed_iron_shulker_box_" followed by ColorStrings.ALL[c], and each
            // tier's recipes share one group.
            for (int color = 0; color < ColorStrings.ALL.length; color++) {
                // KeepNbtShapelessRecipe moves the old box's contents/name to the result
                event.getRegistry().register(new KeepNbtShapelessRecipe(group,
                        stack(tier, color), box, MDItem.dyeStack(color, 1))
                    .setRegistryName("moredyes", "iron_chests/dyed_" + tier.id() + "_shulker_box_" + ColorStrings.ALL[color]));
            }
        }
    }
}
