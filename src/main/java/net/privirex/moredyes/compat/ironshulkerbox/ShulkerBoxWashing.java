package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.GenericIronShulkerBlock;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CauldronBlock;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Same trick as the vanilla shulker box: a dyed iron shulker box right-clicked on a water
 * cauldron loses its colour and becomes the purple box of its tier again, one layer of water used.
 */
public final class ShulkerBoxWashing {

    private ShulkerBoxWashing() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        BlockState state = world.func_180495_p(event.getPos());
        ItemStack held = event.getItemStack();

        // Acts only when the block is a cauldron holding water (level above zero) and the held
        // item is a dyed iron shulker box; anything else falls through to normal handling.
        if (!state.func_203425_a(Blocks.field_150383_bp) || !(held.func_77973_b() instanceof DyedIronShulkerBoxItem)
                || state.func_177229_b(CauldronBlock.field_176591_a) <= 0)
            return;

        // Cancelled on both sides so the normal use of the item or block doesn't also run; the
        // result passed on depends on whether this is the client.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.func_233537_a_(world.field_72995_K));

        // The item swap and water use happen only on the server.
        if (world.field_72995_K)
            return;

        IronShulkerBoxCompat.Tier tier = ((DyedIronShulkerBoxItem) held.func_77973_b()).tier();
        ItemStack washed = new ItemStack(GenericIronShulkerBlock.getBlockByColor(DyeColor.PURPLE, tier.type));

        // Carry over everything but the BlockStateTag
        if (held.func_77978_p() != null) {
            washed.func_77982_d(held.func_77978_p().func_74737_b());
            washed.func_196083_e("BlockStateTag");
        }

        event.getPlayer().func_184611_a(event.getHand(), washed);
        ((CauldronBlock) Blocks.field_150383_bp).func_176590_a(world, event.getPos(), state, state.func_177229_b(CauldronBlock.field_176591_a) - 1);
        event.getPlayer().func_195066_a(Stats.field_212740_X);
    }
}
