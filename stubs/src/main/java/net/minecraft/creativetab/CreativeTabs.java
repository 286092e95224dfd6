// Stand-in for Minecraft 1.12.2's CreativeTabs: only what the mod and the host call.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public String func_78013_b() {
        return label;
    }

    public abstract ItemStack func_78016_d();

    // Lists what every registered item shows in this tab.
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            item.func_150895_a(this, items);
        }
    }
}
