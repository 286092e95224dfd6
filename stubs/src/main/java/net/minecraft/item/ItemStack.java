// Stand-in for Minecraft 1.12.2's ItemStack: item, count, damage and NBT, only what the mod and the host call.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int damage) {
        this(Item.func_150898_a(block), count, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, damage);
    }

    // Reads a stack written by func_77955_b; an unknown id gives the empty stack's air item.
    public ItemStack(NBTTagCompound nbt) {
        Item air = Items.field_190931_a; // loads the vanilla items into the registry first
        Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        this.item = found == null ? air : found;
        this.count = nbt.func_74771_c("Count");
        this.damage = Math.max(0, nbt.func_74762_e("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            this.tag = nbt.func_74775_l("tag").func_74737_b();
        }
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        // Minecraft writes Damage as a short tag, while this stub writes an int.
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int n) {
        func_190920_e(count + n);
    }

    public void func_190918_g(int n) {
        func_190917_f(-n);
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    public int func_77960_j() {
        return damage;
    }

    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(@Nullable NBTTagCompound tag) {
        this.tag = tag;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        tag.func_74782_a(key, value);
    }

    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    public NBTTagCompound func_190925_c(String key) {
        NBTTagCompound sub = func_179543_a(key);
        if (sub == null) {
            sub = new NBTTagCompound();
            func_77983_a(key, sub);
        }
        return sub;
    }

    // Adds an entry to the "ench" list that EnchantmentHelper reads.
    public void func_77966_a(Enchantment enchantment, int level) {
        NBTTagList list = tag != null && tag.func_150297_b("ench", 9) ? tag.func_150295_c("ench", 10) : new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        // Minecraft stores id and lvl as short tags and first cuts the level to a byte, so level
        // 300 is kept as 44. This stub stores both as ints and keeps 300.
        entry.func_74768_a("id", Enchantment.func_185258_b(enchantment));
        entry.func_74768_a("lvl", level);
        list.func_74742_a(entry);
        func_77983_a("ench", list);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        // Minecraft also tries a translated display.LocName before it falls back to the item's own
        // name, but this stub reads only Name.
        return func_77973_b().func_77653_i(this);
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.count == b.count && a.func_77969_a(b) && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        // Minecraft prints the item's translation key here. This stub prints the item's registry
        // name, and it prints 0 as the count of any empty stack.
        return func_190916_E() + "x" + func_77973_b() + "@" + damage;
    }
}
