// Stand-in for Iron Chests (1.12)'s TileEntityIronChest: the inventory of a chest of one tier, saved
// under "Items".
package cpw.mods.ironchest.common.tileentity.chest;

import cpw.mods.ironchest.common.blocks.chest.IronChestType;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.NonNullList;

public class TileEntityIronChest extends TileEntityLockableLoot {
    private NonNullList<ItemStack> chestContents;

    protected TileEntityIronChest(IronChestType type) {
        this.chestContents = NonNullList.func_191197_a(type.size, ItemStack.field_190927_a);
    }

    // Iron Chests reads the type off its own chest block at the tile's position and takes IRON
    // anywhere else; its own block does not stand in here, so that is IRON.
    public IronChestType getType() {
        return IronChestType.IRON;
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return chestContents;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        chestContents = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, chestContents);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, chestContents);
        return compound;
    }
}
