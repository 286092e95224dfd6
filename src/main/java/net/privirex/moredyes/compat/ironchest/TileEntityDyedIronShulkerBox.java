/*
 * Stores a dye colour on an Iron Chests shulker tile and carries it through saving, the chunk
 * update tag and the update packet, each under the same tag key. Every value that is set or read
 * back goes through clampColor, and each nested subclass binds one fixed tier.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.common.blocks.shulker.IronShulkerBoxType;
import cpw.mods.ironchest.common.tileentity.shulker.TileEntityIronShulkerBox;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

/**
 * The tile entity of a coloured Iron-Chests-style shulker box. It extends the Iron Chests shulker
 * tile and adds the dye colour, which is saved and synced to clients. The {@link
 * IronShulkerBoxType tier} is fixed by the subclass.
 */
public abstract class TileEntityDyedIronShulkerBox extends TileEntityIronShulkerBox {

    private static final String COLOR_TAG = "dye";

    /**
     * Kept here and returned by getType; the same tier is also handed to the superclass
     * constructor.
     */
    private final IronShulkerBoxType tier;
    private int color;

    protected TileEntityDyedIronShulkerBox(IronShulkerBoxType tier) {
        super(null, tier);
        this.tier = tier;
    }

    public IronShulkerBoxType getType() {
        return tier;
    }

    public int getDyeIndex() {
        return color;
    }

    public void setColor(int color) {
        this.color = IronShulkerBoxCompat.clampColor(color);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A compound without the key reads as 0 before clamping.
        this.color = IronShulkerBoxCompat.clampColor(compound.func_74762_e(COLOR_TAG));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a(COLOR_TAG, this.color);
        return compound;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Adds the colour to the tag the superclass builds for chunk data.
        NBTTagCompound tag = super.func_189517_E_();
        tag.func_74768_a(COLOR_TAG, this.color);
        return tag;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        SPacketUpdateTileEntity packet = super.func_189518_D_();
        // The superclass packet may be null; in that case the colour goes into a fresh tag, so a
        // packet is always returned, built at this tile's position with type 0.
        NBTTagCompound tag = packet == null ? new NBTTagCompound() : packet.func_148857_g();
        tag.func_74768_a(COLOR_TAG, this.color);
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        // Read after the superclass has applied the packet; a packet without the key gives 0,
        // which is then clamped.
        this.color = IronShulkerBoxCompat.clampColor(packet.func_148857_g().func_74762_e(COLOR_TAG));
    }

    // One tile class per tier, each bound to its tier.
    public static class Iron extends TileEntityDyedIronShulkerBox {
        /**
         * Each subclass's public no-argument constructor is what lets the game create the tile
         * from its registered class.
         */
        public Iron() {
            super(IronShulkerBoxType.IRON);
        }
    }

    public static class Gold extends TileEntityDyedIronShulkerBox {
        public Gold() {
            super(IronShulkerBoxType.GOLD);
        }
    }

    public static class Diamond extends TileEntityDyedIronShulkerBox {
        public Diamond() {
            super(IronShulkerBoxType.DIAMOND);
        }
    }

    public static class Copper extends TileEntityDyedIronShulkerBox {
        public Copper() {
            super(IronShulkerBoxType.COPPER);
        }
    }

    public static class Silver extends TileEntityDyedIronShulkerBox {
        public Silver() {
            super(IronShulkerBoxType.SILVER);
        }
    }

    public static class Crystal extends TileEntityDyedIronShulkerBox {
        public Crystal() {
            super(IronShulkerBoxType.CRYSTAL);
        }
    }

    public static class Obsidian extends TileEntityDyedIronShulkerBox {
        public Obsidian() {
            super(IronShulkerBoxType.OBSIDIAN);
        }
    }

}
