/*
 * Item for one dyed iron shulker box tier: its display name is filled in with the stack's colour
 * string in upper case, and the creative tab lists one stack per colour.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import java.util.Locale;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.privirex.moredyes.reference.ColorStrings;

/// Generic Iron-Shulker-Box item for one dyed tier.
public class DyedIronShulkerBoxItem extends BlockItem {
    public DyedIronShulkerBoxItem(DyedIronShulkerBoxBlock block, Item.Properties properties) {
        super(block, properties);
    }

    public IronShulkerBoxCompat.Tier tier() {
        // The cast holds because the constructor only accepts a DyedIronShulkerBoxBlock.
        return ((DyedIronShulkerBoxBlock) this.func_179223_d()).tier();
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        // colorOf falls back to 0 for a missing, unreadable or out-of-range colour, so this array
        // index stays in bounds.
        String hex = ColorStrings.ALL[IronShulkerBoxCompat.colorOf(stack)].toUpperCase(Locale.ROOT);
        return new TranslationTextComponent(this.func_77667_c(stack), hex);
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(group)) {
            return;
        }

        // Adds one stack per entry of ColorStrings.ALL, in array order.
        for (int color = 0; color < ColorStrings.ALL.length; color++) {
            items.add(IronShulkerBoxCompat.stack(this.tier(), color));
        }
    }
}
