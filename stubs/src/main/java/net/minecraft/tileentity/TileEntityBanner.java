// Stand-in for Minecraft 1.12.2's TileEntityBanner: only what the mod calls.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

// Base colour ("Base", dye damage) and the pattern list ("Patterns"), as on the banner item's
// "BlockEntityTag".
public class TileEntityBanner extends TileEntity {
    private EnumDyeColor baseColor = EnumDyeColor.BLACK;
    @Nullable
    private NBTTagList patterns;
    @Nullable
    private String name;

    /**
     * The boolean is ignored here and the base colour always comes from the stack's damage, where
     * Minecraft reads it from "Base" in "BlockEntityTag" when true.
     */
    public void func_175112_a(ItemStack stack, boolean ominous) {
        patterns = null;
        NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
        if (tag != null && tag.func_150297_b("Patterns", 9)) patterns = (NBTTagList) tag.func_150295_c("Patterns", 10).func_74737_b();
        baseColor = EnumDyeColor.func_176766_a(stack.func_77960_j());
        name = stack.func_82837_s() ? stack.func_82833_r() : null;
    }

    public ItemStack func_190615_l() {
        ItemStack stack = new ItemStack(Items.field_179564_cE, 1, baseColor.func_176767_b());
        if (patterns != null && !patterns.func_82582_d()) stack.func_190925_c("BlockEntityTag").func_74782_a("Patterns", patterns.func_74737_b());
        if (name != null) stack.func_151001_c(name);
        return stack;
    }

    public static int func_175113_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
        return tag != null && tag.func_74764_b("Patterns") ? tag.func_150295_c("Patterns", 10).func_74745_c() : 0;
    }

    // Removes the last pattern; drops the emptied list and tags.
    public static void func_175117_e(ItemStack stack) {
        NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
        if (tag == null || !tag.func_150297_b("Patterns", 9)) return;
        NBTTagList list = tag.func_150295_c("Patterns", 10);
        if (list.func_82582_d()) return;
        list.func_74744_a(list.func_74745_c() - 1);
        // Once the list empties, only "Patterns" goes here and other keys such as "Base" stay,
        // unlike Minecraft, which drops all of "BlockEntityTag" at that point.
        if (list.func_82582_d()) tag.func_82580_o("Patterns");
        if (tag.func_82582_d()) {
            stack.func_77978_p().func_82580_o("BlockEntityTag");
            if (stack.func_77978_p().func_82582_d()) stack.func_77982_d(null);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        baseColor = EnumDyeColor.func_176766_a(compound.func_74762_e("Base"));
        patterns = compound.func_150295_c("Patterns", 10);
        name = compound.func_150297_b("CustomName", 8) ? compound.func_74779_i("CustomName") : null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("Base", baseColor.func_176767_b());
        if (patterns != null) compound.func_74782_a("Patterns", patterns);
        if (name != null) compound.func_74778_a("CustomName", name);
        return compound;
    }
}
