// Stand-in for Minecraft 1.12.2's Item (with Forge's additions): only what the mod and the host call.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    // Filled by the ItemBlock constructor.
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private String translationKey;
    private CreativeTabs tab;
    private boolean hasSubtypes;
    private int maxDamage;
    private int maxStackSize = 64;
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.getOrDefault(block, Items.field_190931_a);
    }

    public Item func_77655_b(String key) {
        this.translationKey = key;
        return this;
    }

    public String func_77658_a() {
        return "item." + translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() {
        return tab;
    }

    protected boolean func_194125_a(CreativeTabs target) {
        CreativeTabs own = func_77640_w();
        // Minecraft also lets an item that has a tab of its own match the search tab, but this
        // stub matches only the item's own tab, so func_150895_a adds nothing for the search tab.
        return own != null && target == own;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return hasSubtypes;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public Item func_77625_d(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            items.add(new ItemStack(this));
        }
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer teisr) {
        this.teisr = teisr;
    }

    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() {
        // Gives null until a renderer is set, while Forge falls back to the shared default
        // TileEntityItemStackRenderer instance.
        return teisr;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
