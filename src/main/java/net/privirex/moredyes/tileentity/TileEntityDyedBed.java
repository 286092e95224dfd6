package net.privirex.moredyes.tileentity;

import javax.annotation.Nullable;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityBed;
import net.privirex.moredyes.api.MoreDyesAPI;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.item.MDItem;

public class TileEntityDyedBed extends TileEntityBed implements IDyedTile
{

    private static final String COLOR_TAG = "dye";
    public static final String WOOD_TAG = "Wood";
    /**
     * NBT tag marking a bed that imitates a vanilla bed colour. Its value is the vanilla
     * {@link EnumDyeColor} metadata (0-15).
     */
    public static final String VANILLA_COLOR_TAG = "VanillaColor";

    /** Canonical id of the vanilla oak-planks block used as the default bed frame. */
    public static final String OAK = "minecraft:oak_planks";

    private int color;
    /** Canonical id of the chosen plank block; {@code null} means the default (oak). */
    @Nullable
    private String wood;

    /**
     * The vanilla colour this bed imitates, or {@code -1} when it is a full-palette bed.
     */
    private int vanillaColor = -1;

    @Override
    public int getColorIndex()
    {
        return color;
    }

    @Override
    public void setColorIndex(int color)
    {
        // Every colour change goes through here, so the vanilla bed colour is re-derived as well.
        this.color = TileColor.clamp(color);
        updateVanillaColor();
    }

    /**
     * Keeps the vanilla bed colour in step with this tile. A vanilla-mapped bed uses its stored
     * vanilla colour; a full-palette bed uses the nearest vanilla colour.
     */
    private void updateVanillaColor()
    {
        func_193052_a(this.vanillaColor >= 0 ? EnumDyeColor.func_176764_b(this.vanillaColor) : MoreDyesAPI.nearestVanillaColor(TileColor.rgb(this.color)));
    }

    /** The bed's plank frame, or {@code null} for the default. */
    @Nullable
    public String getWood()
    {
        return this.wood;
    }

    /** The vanilla colour (0-15) this bed imitates, or {@code -1} if it is a full-palette bed. */
    public int getVanillaColor()
    {
        return this.vanillaColor;
    }

    /**
     * Wood and vanilla colour must be set before setColorIndex. updateVanillaColor reads
     * vanillaColor, and a stale value would map to the wrong vanilla shade.
     */
    public void func_193051_a(ItemStack stack)
    {
        this.wood = woodOf(stack);
        this.vanillaColor = vanillaColorOf(stack);
        setColorIndex(stack.func_77960_j());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.color = TileColor.clamp(compound.func_74762_e(COLOR_TAG));
        this.wood = compound.func_150297_b(WOOD_TAG, 8) ? compound.func_74779_i(WOOD_TAG) : null;
        // The mask keeps any stored byte in 0-15: 17 reads as 1. A missing tag gives -1
        // (full-palette).
        this.vanillaColor = compound.func_150297_b(VANILLA_COLOR_TAG, 99) ? compound.func_74771_c(VANILLA_COLOR_TAG) & 0xF : -1;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a(COLOR_TAG, this.color);
        // Null (default) wood is left out, so a default bed saves no wood tag.
        if (this.wood != null)
        {
            compound.func_74778_a(WOOD_TAG, this.wood);
        }
        if (this.vanillaColor >= 0)
        {
            compound.func_74774_a(VANILLA_COLOR_TAG, (byte) this.vanillaColor);
        }
        return compound;
    }

    /**
     * Builds the drop so that placing it back restores the same bed. The shade goes in metadata,
     * the wood only when it isn't the default, and the vanilla tag only when it is 0-15.
     */
    public ItemStack func_193049_f()
    {
        ItemStack stack = new ItemStack(MDItem.bed, 1, this.color);
        setWood(stack, this.wood);
        if (this.vanillaColor >= 0)
        {
            stack.func_77983_a(VANILLA_COLOR_TAG, new NBTTagByte((byte) this.vanillaColor));
        }
        return stack;
    }

    /** Reads the plank {@linkplain #WOOD_TAG canonical id} off a bed stack, or {@code null} for
     * the default. */
    @Nullable
    public static String woodOf(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_150297_b(WOOD_TAG, 8) ? tag.func_74779_i(WOOD_TAG) : null;
    }

    /** Writes or clears the plank {@linkplain #WOOD_TAG tag} on a bed stack; {@link #OAK} (the
     * default) clears it. */
    public static void setWood(ItemStack stack, @Nullable String wood)
    {
        NBTTagCompound tag = stack.func_77978_p();
        // Null and oak count as the default and are stored as no tag at all.
        if (wood == null || OAK.equals(wood))
        {
            if (tag != null)
            {
                tag.func_82580_o(WOOD_TAG);
                // A compound left empty is removed, so a default-frame stack carries no empty tag.
                if (tag.func_82582_d())
                {
                    stack.func_77982_d(null);
                }
            }
            return;
        }
        // The compound is made only when there is something to write.
        if (tag == null)
        {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        tag.func_74778_a(WOOD_TAG, wood);
    }

    /** Reads the vanilla {@linkplain #VANILLA_COLOR_TAG colour} (0-15) off a bed stack,
     * or {@code -1} when it is a full-palette bed. */
    public static int vanillaColorOf(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        // The mask keeps the value in 0-15, as in func_145839_a. A stack without the tag is
        // full-palette.
        return tag != null && tag.func_150297_b(VANILLA_COLOR_TAG, 99) ? tag.func_74771_c(VANILLA_COLOR_TAG) & 0xF : -1;
    }

    /**
     * A vanilla-mapped bed: the meta-0 {@link MDItem#bed} tagged with the given vanilla
     * colour, which {@link #func_193051_a} resolves back to the exact vanilla shade on placement.
     */
    public static ItemStack vanillaColorBed(EnumDyeColor color)
    {
        ItemStack stack = new ItemStack(MDItem.bed);
        stack.func_77983_a(VANILLA_COLOR_TAG, new NBTTagByte((byte) color.func_176765_a()));
        return stack;
    }
}
