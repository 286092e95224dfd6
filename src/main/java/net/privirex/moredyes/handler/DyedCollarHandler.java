package net.privirex.moredyes.handler;

import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.item.MDItemDye;
import net.privirex.moredyes.network.ModNetwork;
import net.privirex.moredyes.network.SheepColorMessage;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Gives tame wolves a collar in one of this mod's colors, from a dye.
 *
 * <p>The color lives in {@link net.minecraft.entity.Entity#getEntityData()} and is sent to the
 * clients that track the wolf, both when it changes and when a player begins tracking it.</p>
 */
public class DyedCollarHandler
{
    /** Key of the collar color in the wolf's entity data. */
    private static final String COLOR_TAG = "MoreDyesCollar";

    /** -1 for no collar, else an index into {@link ColorStrings#ALL}. */
    public static int getColor(EntityWolf wolf)
    {
        // A missing key means no collar.
        if (!wolf.getEntityData().func_74764_b(COLOR_TAG)) return -1;

        int color = wolf.getEntityData().func_74762_e(COLOR_TAG);
        // Stored values outside 0 to ALL.length - 1 read as no collar, so any non-negative result
        // can index ColorStrings.ALL directly.
        return color >= 0 && color < ColorStrings.ALL.length ? color : -1;
    }

    /** Stores the color and, on the server, tells every client that tracks the wolf. */
    public static void setColor(EntityWolf wolf, int color)
    {
        storeColor(wolf, color);

        // Only the server sends. A client-side call just updates its own copy.
        if (!wolf.field_70170_p.field_72995_K)
        {
            ModNetwork.CHANNEL.sendToAllTracking(
                    new SheepColorMessage(wolf.func_145782_y(), color), wolf);
        }
    }

    /** Stores the color without telling any client; a negative color removes it. */
    public static void storeColor(EntityWolf wolf, int color)
    {
        if (color < 0)
        {
            wolf.getEntityData().func_82580_o(COLOR_TAG);
        }
        else
        {
            wolf.getEntityData().func_74768_a(COLOR_TAG, color);
        }
    }

    @SubscribeEvent
    public void onInteract(PlayerInteractEvent.EntityInteract event)
    {
        if (!(event.getTarget() instanceof EntityWolf)) return;

        EntityWolf wolf = (EntityWolf) event.getTarget();
        EntityPlayer player = event.getEntityPlayer();
        ItemStack held = event.getItemStack();

        // Only a living, tame wolf owned by the player can be dyed.
        if (!wolf.func_70089_S() || !wolf.func_70909_n() || !wolf.func_152114_e(player))
        {
            return;
        }

        // Both sides run this handler and cancel the event, but only the server changes the collar
        // and the held stack.
        boolean server = !event.getWorld().field_72995_K;
        int color = getColor(wolf);

        if (held.func_77973_b() instanceof MDItemDye)
        {
            int dye = ((MDItemDye) held.func_77973_b()).getColorIndex(held.func_77960_j());

            // Returning here leaves the event uncancelled, so vanilla still handles the click.
            if (dye == color) return; // right-clicking with the same color changes nothing
            if (server) setColor(wolf, dye);
        }
        else if (held.func_77973_b() == Items.field_151100_aR && color >= 0)
        {
            // A vanilla dye replaces this mod's collar with a vanilla collar color.
            if (server)
            {
                // The mod color is removed and tracking clients are told, then the vanilla collar
                // color is set from the dye's metadata.
                setColor(wolf, -1);
                wolf.func_175547_a(EnumDyeColor.func_176766_a(held.func_77960_j()));
            }
        }
        else
        {
            return;
        }

        // Creative players keep the dye.
        if (server && !player.field_71075_bZ.field_75098_d) held.func_190918_g(1);

        // Handled here; vanilla must not process the click as well.
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
    }

    /** A wolf coming into a player's view sends its collar color to that player. */
    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event)
    {
        // Only a server-side player can be sent a message.
        if (!(event.getTarget() instanceof EntityWolf)
                || !(event.getEntityPlayer() instanceof EntityPlayerMP))
        {
            return;
        }

        EntityWolf wolf = (EntityWolf) event.getTarget();
        int color = getColor(wolf);
        // A wolf without this mod's collar sends nothing.
        if (color >= 0)
        {
            ModNetwork.CHANNEL.sendTo(new SheepColorMessage(wolf.func_145782_y(), color),
                    (EntityPlayerMP) event.getEntityPlayer());
        }
    }
}
