// Stand-in for Iron Chests (1.12)'s TileEntityIronShulkerBox: a shulker box inventory of one tier
// with a facing, a lid state and the flags its block reads when it breaks.
package cpw.mods.ironchest.common.tileentity.shulker;

import cpw.mods.ironchest.common.blocks.shulker.IronShulkerBoxType;
import net.minecraft.block.Block;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityIronShulkerBox extends TileEntityLockableLoot {
    public enum AnimationStatus { CLOSED, OPENING, OPENED, CLOSING }

    private final IronShulkerBoxType type;
    private NonNullList<ItemStack> items;
    private EnumFacing facing = EnumFacing.UP;
    private AnimationStatus animationStatus = AnimationStatus.CLOSED;
    private boolean destroyedByCreativePlayer;
    private boolean hasBeenCleared;
    private boolean hasBeenUpgraded;

    // The color is Iron Chests' own dye color of the box; the mod's dyed boxes pass null.
    public TileEntityIronShulkerBox(EnumDyeColor color, IronShulkerBoxType type) {
        this.type = type;
        this.items = NonNullList.func_191197_a(type.size, ItemStack.field_190927_a);
    }

    public EnumFacing getFacing() {
        return facing;
    }

    public void setFacing(EnumFacing facing) {
        this.facing = facing;
    }

    public AnimationStatus getAnimationStatus() {
        return animationStatus;
    }

    /** How far the lid is open, 0 (closed) to 1; the host does not animate, so it is one or the other. */
    public float getProgress(float partialTicks) {
        return animationStatus == AnimationStatus.CLOSED ? 0.0F : 1.0F;
    }

    /** The full block, reaching half a block further in its facing while the lid is not closed. */
    public AxisAlignedBB getBoundingBox() {
        if (animationStatus == AnimationStatus.CLOSED) return Block.field_185505_j;
        return Block.field_185505_j.func_72321_a(0.5D * facing.func_82601_c(), 0.5D * facing.func_96559_d(), 0.5D * facing.func_82599_e());
    }

    @Override
    public NonNullList<ItemStack> func_190576_q() {
        return items;
    }

    public void setContents(NonNullList<ItemStack> contents) {
        items = NonNullList.func_191197_a(type.size, ItemStack.field_190927_a);
        for (int slot = 0; slot < contents.size() && slot < items.size(); slot++) items.set(slot, contents.get(slot));
        func_70296_d();
    }

    @Override
    public void func_174888_l() {
        hasBeenCleared = true;
        super.func_174888_l();
    }

    public boolean isCleared() {
        return hasBeenCleared;
    }

    public boolean beenUpgraded() {
        return hasBeenUpgraded;
    }

    public void setHasBeenUpgraded() {
        hasBeenUpgraded = true;
    }

    public boolean isDestroyedByCreativePlayer() {
        return destroyedByCreativePlayer;
    }

    public void setDestroyedByCreativePlayer(boolean value) {
        destroyedByCreativePlayer = value;
    }

    // Block event 1 carries the number of players looking inside: the lid is open while any are.
    @Override
    public boolean func_145842_c(int id, int param) {
        if (id == 1) {
            animationStatus = param > 0 ? AnimationStatus.OPENED : AnimationStatus.CLOSED;
            return true;
        }
        return super.func_145842_c(id, param);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        items = NonNullList.func_191197_a(type.size, ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, items);
        readFacing(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        return saveToNbt(compound);
    }

    /** Contents, name and facing, as a shulker box item keeps them under "BlockEntityTag". */
    public NBTTagCompound saveToNbt(NBTTagCompound compound) {
        ItemStackHelper.func_191281_a(compound, items, false);
        if (func_145818_k_()) compound.func_74778_a("CustomName", func_70005_c_());
        compound.func_74774_a("facing", (byte) facing.ordinal());
        return compound;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound tag = super.func_189517_E_();
        tag.func_74774_a("facing", (byte) facing.ordinal());
        return tag;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74774_a("facing", (byte) facing.ordinal());
        return new SPacketUpdateTileEntity(field_174879_c, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        readFacing(packet.func_148857_g());
    }

    private void readFacing(NBTTagCompound tag) {
        if (tag.func_74764_b("facing")) facing = EnumFacing.values()[Math.floorMod(tag.func_74771_c("facing"), 6)];
    }
}
