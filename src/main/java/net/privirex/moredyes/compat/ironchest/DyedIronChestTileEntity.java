package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.common.blocks.chest.IronChestType;
import cpw.mods.ironchest.common.tileentity.chest.TileEntityIronChest;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.privirex.moredyes.tileentity.IDyedTile;

/// Generic iron-chest tile entity for one dyed tier.
public class DyedIronChestTileEntity extends TileEntityIronChest implements IDyedTile {
    /** Key of the color in the save data and the update packet. */
    private static final String COLOR_TAG = "dye";

    private final IronChestCompat.Tier tier;
    private int color;

    public DyedIronChestTileEntity(IronChestCompat.Tier tier) {
        // The chest type and its inventory come from the tier, so one class serves every dyed
        // tier; each tier's subclass below is what the game creates and loads.
        super(tier.type);
        this.tier = tier;
    }

    @Override
    public IronChestType getType() {
        // The GUI comes from the tier's own type, so each tier opens its own layout.
        return this.tier.type;
    }

    @Override
    public int getColorIndex() {
        return color;
    }

    @Override
    public void setColorIndex(int color) {
        this.color = IronChestCompat.clampColor(color);
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.color = IronChestCompat.clampColor(compound.func_74762_e(COLOR_TAG));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a(COLOR_TAG, this.color);
        return compound;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        SPacketUpdateTileEntity packet = super.func_189518_D_();
        NBTTagCompound tag = packet == null ? new NBTTagCompound() : packet.func_148857_g();
        tag.func_74768_a(COLOR_TAG, this.color);
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        this.color = IronChestCompat.clampColor(packet.func_148857_g().func_74762_e(COLOR_TAG));
    }

    // One class per tier, with the no-argument constructor the game loads saved tiles with.
    public static class Iron extends DyedIronChestTileEntity { public Iron() { super(IronChestCompat.Tier.IRON); } }
    public static class Gold extends DyedIronChestTileEntity { public Gold() { super(IronChestCompat.Tier.GOLD); } }
    public static class Diamond extends DyedIronChestTileEntity { public Diamond() { super(IronChestCompat.Tier.DIAMOND); } }
    public static class Copper extends DyedIronChestTileEntity { public Copper() { super(IronChestCompat.Tier.COPPER); } }
    public static class Silver extends DyedIronChestTileEntity { public Silver() { super(IronChestCompat.Tier.SILVER); } }
    public static class Crystal extends DyedIronChestTileEntity { public Crystal() { super(IronChestCompat.Tier.CRYSTAL); } }
    public static class Obsidian extends DyedIronChestTileEntity { public Obsidian() { super(IronChestCompat.Tier.OBSIDIAN); } }
}
