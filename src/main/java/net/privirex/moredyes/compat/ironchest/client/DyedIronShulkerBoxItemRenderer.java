package net.privirex.moredyes.compat.ironchest.client;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.compat.ironchest.ItemDyedIronShulkerBox;
import net.privirex.moredyes.compat.ironchest.TileEntityDyedIronShulkerBox;

/**
 * Item rendering of a dyed iron shulker box.
 *
 * <p>Holds one dummy tile entity per tier, recolored to the stack's metadata and drawn through
 * the stock {@link net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher}, so the
 * item looks like the placed block.
 */
@SideOnly(Side.CLIENT)
public class DyedIronShulkerBoxItemRenderer extends TileEntityItemStackRenderer
{
    /**
     * One dummy tile entity per tier, created on first use and reused for every stack of that
     * tier. Only its color changes between draws.
     */
    private final Map<IronShulkerBoxCompat.Tier, TileEntityDyedIronShulkerBox> boxes =
            new EnumMap<>(IronShulkerBoxCompat.Tier.class);

    @Override
    public void func_192838_a(ItemStack stack, float partialTicks)
    {
        // Only dyed iron shulker boxes are drawn here.
        if (!(stack.func_77973_b() instanceof ItemDyedIronShulkerBox)) return;

        IronShulkerBoxCompat.Tier tier =
                ((ItemDyedIronShulkerBox) stack.func_77973_b()).getTier();
        TileEntityDyedIronShulkerBox box = boxes.get(tier);

        if (
        box == null)
        {
            // This box belongs to no world. It exists only to be handed to the tile entity
            // renderer.
            box = (TileEntityDyedIronShulkerBox) tier.block.createTileEntity(null,
                    tier.block.func_176223_P());
            boxes.put(tier, box);
        }

        // The box is recolored on every call because the same box serves every color of its tier.
        box.setColor(stack.func_77960_j());
        TileEntityRendererDispatcher.field_147556_a
                .func_192855_a(box, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
    }
}
