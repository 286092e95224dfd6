// Stand-in for Minecraft 1.12.2's ItemBanner: only what the mod calls.
package net.minecraft.item;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.translation.I18n;

public class ItemBanner extends Item {
    // One line per pattern (at most 6); the host knows no pattern file names, so the pattern's hash stands in.
    public static void func_185054_a(ItemStack stack, List<String> tooltip) {
        NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
        if (tag == null || !tag.func_74764_b("Patterns")) {
            return;
        }
        NBTTagList patterns = tag.func_150295_c("Patterns", 10);
        for (int i = 0; i < patterns.func_74745_c() && i < 6; i++) {
            NBTTagCompound pattern = patterns.func_150305_b(i);
            EnumDyeColor color = EnumDyeColor.func_176766_a(pattern.func_74762_e("Color"));
            tooltip.add(I18n.func_74838_a("item.banner." + pattern.func_74779_i("Pattern") + "." + color.func_176762_d()));
        }
    }
}
