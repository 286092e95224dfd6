/*
 * Registers one dyed block, item and tile entity type per tier through three deferred registers
 * under the moredyes namespace, storing the registry objects on the tier constants. register must
 * run once, before the registry events fire, because it fills those fields and attaches the
 * registers to the mod bus. The suppliers read one another's registry objects only later, when the
 * game calls them. It also puts the upgrade and washing handlers on the game bus and sets up the
 * client hooks on the client. stack and colorOf write and read the colour as text in a stack's
 * BlockStateTag.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.IronShulkerBoxesTypes;
import com.progwml6.ironshulkerbox.common.block.tileentity.GenericIronShulkerBoxTileEntity;
import com.progwml6.ironshulkerbox.common.inventory.IronShulkerBoxContainer;

import java.util.Locale;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.compat.ironshulkerbox.client.DyedIronShulkerBoxItemRenderer;
import net.privirex.moredyes.compat.ironshulkerbox.client.IronShulkerBoxClient;
import net.privirex.moredyes.reference.ColorStrings;

/// Integration for Iron Shulker Boxes.
///
/// One dyed block/item/tile-entity per tier (iron, gold, diamond, copper, silver, crystal,
/// obsidian); the colour is stored as a blockstate property so the Iron-Shulker-Box upgrades
/// keep working across dyed boxes.
public final class IronShulkerBoxCompat {
    public static final String MOD_ID = "ironshulkerbox";

    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "moredyes");
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "moredyes");
    private static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES =
            DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "moredyes");

    private IronShulkerBoxCompat() {
    }

    /// Register all dyed Iron-Shulker tiers and the upgrade and washing handlers.
    public static void register(IEventBus modBus) {
        for (Tier tier : Tier.values()) {
            // For example, GOLD gives "dyed_gold_shulker_box", and the same id is used in all
            // three registries.
            String id = "dyed_" + tier.id() + "_shulker_box";

            // The lambdas capture the tier and run only when the registries fire. By then this
            // loop has set tier.block, so the item and tile entity suppliers can call get() on it.
            tier.block = BLOCKS.register(id, () -> new DyedIronShulkerBoxBlock(tier, properties(tier)));
            tier.item = ITEMS.register(id, () -> new DyedIronShulkerBoxItem(tier.block.get(), new Item.Properties()
                    .func_200917_a(1)
                    .func_200916_a(MoreDyes.tabBlocks)
                    .setISTER(() -> DyedIronShulkerBoxItemRenderer::new)
            ));
            // The type is valid only for this tier's block, matching the tile entity that the
            // block creates.
            tier.tileEntity = TILE_ENTITIES.register(id, () -> TileEntityType.Builder
                    .func_223042_a(() -> new DyedIronShulkerBoxTileEntity(tier), tier.block.get())
                    .func_206865_a(null)
            );
        }

        // The registers are attached to the mod bus only after every tier's entries have been
        // added.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TILE_ENTITIES.register(modBus);

        MinecraftForge.EVENT_BUS.register(ShulkerBoxUpgrades.class);
        MinecraftForge.EVENT_BUS.register(ShulkerBoxWashing.class);

        // Client-only hooks are set up only on the client, so their classes are not loaded on a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            IronShulkerBoxClient.register(modBus);
        }
    }

    /**
     * Every tier shares one material and first strength value; only OBSIDIAN differs, with a
     * second value of 10000 instead of 3.0.
     */
    private static AbstractBlock.Properties properties(Tier tier) {
        // Suffocates and blocks vision only while the box is closed
        AbstractBlock.IPositionPredicate suffocates = (state, world, pos) -> {
            TileEntity tileEntity = world.func_175625_s(pos);
            // A position without an iron shulker tile entity counts as suffocating; with one, it
            // counts only while the box reports closed.
            return !(tileEntity instanceof GenericIronShulkerBoxTileEntity)
                    || ((GenericIronShulkerBoxTileEntity) tileEntity).isClosed();
        };

        return AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(3.0F, tier == Tier.OBSIDIAN ? 10_000.0F : 3.0F)
                .func_208770_d()
                .func_226896_b_()
                .func_235842_b_(suffocates)
                .func_235847_c_(suffocates);
    }

    /// Create an item stack for one dyed Iron-Shulker tier and colour.
    public static ItemStack stack(Tier tier, int color) {
        // For example, stack(GOLD, 3) gives the gold tier's item with BlockStateTag color "3". The
        // value is written as text and is not range-checked here.
        ItemStack stack = new ItemStack(tier.item.get());
        stack.func_190925_c("BlockStateTag").func_74778_a(DyedIronShulkerBoxBlock.COLOR.func_177701_a(), Integer.toString(color));
        return stack;
    }

    /// The colour ordinal currently pinned in the stack, or {@code 0} if none.
    public static int colorOf(ItemStack stack) {
        // A missing tag, an unparsable value, or a number outside ColorStrings.ALL all give 0. For
        // example, "abc" fails parsing, and "-1" fails the range check.
        CompoundNBT stateTag = stack.func_179543_a("BlockStateTag");
        if (stateTag == null) {
            return 0;
        }

        String colorTag = stateTag.func_74779_i(DyedIronShulkerBoxBlock.COLOR.func_177701_a());
        try {
            int color = Integer.parseInt(colorTag);
            return (color >= 0 && color < ColorStrings.ALL.length) ? color : 0;
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Shaped like the container factory methods of the parent mod, so each tier can hold a method
     * reference to its own.
     */
    interface ContainerFactory {
        Container create(int windowId, PlayerInventory player, IInventory inventory);
    }

    /// The seven Iron-Shulker-Box tiers, carrying the dyed registry objects.
    public enum Tier {
        IRON(IronShulkerBoxesTypes.IRON, IronShulkerBoxContainer::createIronContainer),
        GOLD(IronShulkerBoxesTypes.GOLD, IronShulkerBoxContainer::createGoldContainer),
        DIAMOND(IronShulkerBoxesTypes.DIAMOND, IronShulkerBoxContainer::createDiamondContainer),
        COPPER(IronShulkerBoxesTypes.COPPER, IronShulkerBoxContainer::createCopperContainer),
        SILVER(IronShulkerBoxesTypes.SILVER, IronShulkerBoxContainer::createSilverContainer),
        CRYSTAL(IronShulkerBoxesTypes.CRYSTAL, IronShulkerBoxContainer::createCrystalContainer),
        OBSIDIAN(IronShulkerBoxesTypes.OBSIDIAN, IronShulkerBoxContainer::createObsidianContainer);

        public final IronShulkerBoxesTypes type;
        final ContainerFactory container;

        /// Dyed block of this tier; the colour lives in its blockstate.
        public RegistryObject<DyedIronShulkerBoxBlock> block;
        /**
         * Like block, item and tileEntity stay null until register fills them, so any get() before
         * that fails.
         */
        public RegistryObject<DyedIronShulkerBoxItem> item;
        public RegistryObject<TileEntityType<DyedIronShulkerBoxTileEntity>> tileEntity;

        Tier(IronShulkerBoxesTypes type, ContainerFactory container) {
            this.type = type;
            this.container = container;
        }

        /**
         * For example, COPPER gives "copper"; Locale.ROOT keeps the result the same whatever the
         * default locale is.
         */
        public String id() {
            return this.name().toLowerCase(Locale.ROOT);
        }

        /**
         * Linear search over the constants; a type with no matching tier gives null, and callers
         * must check for it.
         */
        public static Tier of(IronShulkerBoxesTypes type) {
            for (Tier tier : values()) {
                if (tier.type == type) {
                    return tier;
                }
            }
            return null;
        }
    }
}
