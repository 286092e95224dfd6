/*
 * Provides the item for dyed drawer blocks, where the stack's metadata selects the drawer size
 * through EnumBasicDrawer and the color is read separately through StorageDrawersCompat.colorOf.
 * The size feeds the translation key, the displayed name and the tooltip's capacity, while the
 * color is only folded into the name.
 */
package net.privirex.moredyes.compat.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.StorageDrawers;
import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;
import com.jaquadro.minecraft.storagedrawers.item.ItemDrawers;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.item.ItemBlockColored;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * The item of a {@link BlockDyedDrawers}: names itself with the drawer's color and describes the
 * drawer's size and sealed state like Storage Drawers' own item.
 */
public class ItemDyedDrawers extends ItemDrawers
{
    public ItemDyedDrawers(BlockDyedDrawers block)
    {
        super(block);
        // Metadata carries the drawer size, so stacks of different sizes must stay apart.
        func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // The key holds the block key and the size but no color, so all colors of one size share
        // it.
        return field_150939_a.func_149739_a() + "."
                + EnumBasicDrawer.byMetadata(stack.func_77960_j()).getUnlocalizedName();
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        // The index from colorOf goes straight into ColorStrings.ALL, so it must lie inside that
        // array.
        return ItemBlockColored.coloredName(ColorStrings.ALL[StorageDrawersCompat.colorOf(stack)],
                func_77667_c(stack) + ".name");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
            ITooltipFlag advanced)
    {
        String size = EnumBasicDrawer.byMetadata(stack.func_77960_j()).getUnlocalizedName();
        // The capacity shown comes from Storage Drawers' config for this size.
        tooltip.add(I18n.func_135052_a("storagedrawers.drawers.description",
                StorageDrawers.config.getBlockBaseStorage(size)));

        // A drawer picked up with its contents carries them in the "tile" tag.
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("tile"))
        {
            // The sealed line is added after the capacity, so it always appears second.
            tooltip.add(TextFormatting.YELLOW
                    + I18n.func_135052_a("storagedrawers.drawers.sealed"));
        }
    }
}
