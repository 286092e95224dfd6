/*
 * Handles right-clicks made with an Iron Shulker upgrade item on a dyed iron shulker box or on a
 * block from MDBlock.shulkerBoxArray. It works out the colour to keep and the target tier, cancels
 * the normal click, and on the server swaps the block for the target tier's dyed box. The swap
 * copies the old inventory and name, clears and removes the old block, places the new state, and
 * restores both into the new tile entity. One upgrade item is then used up.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.GenericIronShulkerBlock;
import com.progwml6.ironshulkerbox.common.block.IronShulkerBoxesTypes;
import com.progwml6.ironshulkerbox.common.block.tileentity.GenericIronShulkerBoxTileEntity;
import com.progwml6.ironshulkerbox.common.items.IronShulkerBoxesItems;
import com.progwml6.ironshulkerbox.common.items.IronShulkerBoxesUpgradeType;
import com.progwml6.ironshulkerbox.common.items.ShulkerBoxUpgradeItem;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.tileentity.ShulkerBoxTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.privirex.moredyes.block.MDBlock;

/** Upgrades dyed shulker boxes with Iron-Shulker upgrade items. */
public final class ShulkerBoxUpgrades {
    private ShulkerBoxUpgrades() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Any item that is not a registered upgrade leaves the click untouched.
        IronShulkerBoxesUpgradeType upgrade = upgradeOf(event.getItemStack());
        if (upgrade == null) {
            return;
        }

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState old = world.func_180495_p(pos);

        // A negative colour means the upgrade does not accept the clicked block; a null target
        // means the upgrade leads to a tier with no dyed form.
        int color = colorOf(old, upgrade);
        IronShulkerBoxCompat.Tier target = IronShulkerBoxCompat.Tier.of(upgrade.target);
        if (color < 0 || target == null) {
            return;
        }

        // The click is cancelled on both sides so neither runs its normal handling, while only the
        // server changes the world.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.func_233537_a_(world.field_72995_K));

        if (!world.field_72995_K) {
            // The new state keeps the colour and takes its facing from the old state's facing
            // property.
            BlockState state = target.block.get().func_176223_P()
                    .func_206870_a(DyedIronShulkerBoxBlock.COLOR, color)
                    .func_206870_a(GenericIronShulkerBlock.FACING, old.func_177229_b(ShulkerBoxBlock.field_190957_a));

            upgrade(world, pos, state, event.getPlayer(), event.getItemStack());
        }
    }

    private static IronShulkerBoxesUpgradeType upgradeOf(ItemStack stack) {
        // Compares the held item against each registered upgrade item and returns the type of the
        // first match, or null if none match.
        for (Map.Entry<IronShulkerBoxesUpgradeType, RegistryObject<ShulkerBoxUpgradeItem>> entry : IronShulkerBoxesItems.UPGRADES.entrySet()) {
            if (entry.getValue().get() == stack.func_77973_b()) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * For a dyed iron box, returns its COLOR if the upgrade accepts its tier. For any other block,
     * returns its index in MDBlock.shulkerBoxArray if the upgrade accepts the vanilla type, or -1
     * if the block is not in the array. For example, the block at index 4 gives colour 4.
     */
    private static int colorOf(BlockState state, IronShulkerBoxesUpgradeType upgrade) {
        if (state.func_177230_c() instanceof DyedIronShulkerBoxBlock) {
            DyedIronShulkerBoxBlock block = (DyedIronShulkerBoxBlock) state.func_177230_c();
            return upgrade.canUpgrade(block.tier().type) ? state.func_177229_b(DyedIronShulkerBoxBlock.COLOR) : -1;
        }
        return upgrade.canUpgrade(IronShulkerBoxesTypes.VANILLA)
                ? Arrays.asList(MDBlock.shulkerBoxArray).indexOf(state.func_177230_c())
                : -1;
    }

    private static void upgrade(World world, BlockPos pos, BlockState state, PlayerEntity player, ItemStack upgrade) {
        TileEntity entity = world.func_175625_s(pos);
        // Stops without any change when the tile entity is not lockable, the player fails its
        // check, or the box is not fully closed.
        if (!(entity instanceof LockableTileEntity) || !((LockableTileEntity) entity).func_213904_e(player) || isOpen(entity)) {
            return;
        }

        LockableTileEntity container = (LockableTileEntity) entity;

        // Each slot is copied into a new list of the old size before the old inventory is cleared
        // below.
        NonNullList<ItemStack> items = NonNullList.func_191197_a(container.func_70302_i_(), ItemStack.field_190927_a);
        for (int slot = 0; slot < items.size(); slot++) {
            items.set(slot, container.func_70301_a(slot));
        }
        ITextComponent name = container.func_200201_e();

        // Clearing first keeps the old contents from being dropped as the old block and tile
        // entity are removed.
        container.func_174888_l();
        world.func_175713_t(pos);
        world.func_217377_a(pos, false);
        // Flag 3 updates neighbours and sends the change to clients.
        world.func_180501_a(pos, state, 3);

        TileEntity placed = world.func_175625_s(pos);
        // Items and name are restored only if the new tile entity is a dyed iron box, and a null
        // name is not copied.
        if (placed instanceof DyedIronShulkerBoxTileEntity) {
            DyedIronShulkerBoxTileEntity boxEntity = (DyedIronShulkerBoxTileEntity) placed;
            boxEntity.func_199721_a(items);
            if (name != null) {
                boxEntity.func_213903_a(name);
            }
        }

        // The upgrade item is used up only when this player ability flag is false.
        if (!player.field_71075_bZ.field_75098_d) {
            upgrade.func_190918_g(1);
        }
    }

    /**
     * Any animation state other than CLOSED counts as open, including opening and closing; a tile
     * entity of neither kind counts as closed.
     */
    private static boolean isOpen(TileEntity entity) {
        if (entity instanceof GenericIronShulkerBoxTileEntity) {
            return ((GenericIronShulkerBoxTileEntity) entity).getAnimationStatus() != GenericIronShulkerBoxTileEntity.AnimationStatus.CLOSED;
        }
        return entity instanceof ShulkerBoxTileEntity
                && ((ShulkerBoxTileEntity) entity).func_190591_p() != ShulkerBoxTileEntity.AnimationStatus.CLOSED;
    }
}
