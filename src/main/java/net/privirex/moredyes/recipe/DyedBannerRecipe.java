/*
 * Lets mod banners use the vanilla banner recipe. It copies the grid with each mod banner swapped
 * for a vanilla banner of metadata 0, then runs the vanilla recipe on that copy. Any banner in the
 * output or leftovers is swapped back to a mod banner with the grid's color. color() gates
 * everything: a grid with a vanilla banner or mixed mod colors never matches.
 */
package net.privirex.moredyes.recipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.privirex.moredyes.item.MDItem;

/**
 * More flexible banner dyeing
 */
public class DyedBannerRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    /** Dummy container for recipe matching. */
    private static final Container NO_CONTAINER = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer entity) {
            return false;
        }
    };

    private final IRecipe vanilla;

    public DyedBannerRecipe(IRecipe vanilla) {
        this.vanilla = vanilla;
    }

    /**
     * Returns the shared metadata of every mod banner, or -1 when there are none, any vanilla
     * banner is present, or two colors differ.
     */
    private static int color(InventoryCrafting inv) {
        int color = -1;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_77973_b() == Items.field_179564_cE) {
                return -1; // Contains a vanilla banner
            }
            if (stack.func_77973_b() == MDItem.banner) {
                if (color >= 0 && color != stack.func_77960_j()) {
                    return -1; // Banners of different colors
                }
                color = stack.func_77960_j();
            }
        }
        return color;
    }

    private static InventoryCrafting asVanilla(InventoryCrafting inv) {
        // Builds the copy with the same dimensions, so the vanilla recipe sees the same layout.
        InventoryCrafting copy = new InventoryCrafting(NO_CONTAINER, inv.func_174922_i(), inv.func_174923_h());
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            copy.func_70299_a(i, swap(inv.func_70301_a(i), MDItem.banner, Items.field_179564_cE, 0));
        }
        return copy;
    }

    /**
     * Other stacks are copied so the vanilla recipe never touches the real grid. A swapped stack
     * keeps its count and a copy of its tag, or null when it has no tag.
     */
    private static ItemStack swap(ItemStack stack, Item from, Item to, int meta) {
        if (stack.func_77973_b() != from) {
            return stack.func_77946_l();
        }
        ItemStack swapped = new ItemStack(to, stack.func_190916_E(), meta);
        swapped.func_77982_d(stack.func_77942_o() ? stack.func_77978_p().func_74737_b() : null);
        return swapped;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Checks the color first, so the vanilla match never runs on a grid with a vanilla banner
        // or mixed colors.
        return color(inv) >= 0 && vanilla.func_77569_a(asVanilla(inv), world);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        int color = color(inv);
        // The vanilla output banner is swapped back with the grid's color as metadata.
        return color < 0 ? ItemStack.field_190927_a : swap(vanilla.func_77572_b(asVanilla(inv)), Items.field_179564_cE, MDItem.banner, color);
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        int color = color(inv);
        NonNullList<ItemStack> remaining = vanilla.func_179532_b(asVanilla(inv));
        for (int i = 0; i < remaining.size(); i++) {
            // Leftover vanilla banners are turned back into mod banners with the grid's color.
            remaining.set(i, swap(remaining.get(i), Items.field_179564_cE, MDItem.banner, color));
        }
        return remaining;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return vanilla.func_194133_a(width, height);
    }

    @Override
    public ItemStack func_77571_b() {
        // Returns no fixed output; results exist only for a given grid.
        return ItemStack.field_190927_a;
    }
}
