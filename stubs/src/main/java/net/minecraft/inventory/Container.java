// Stand-in for Minecraft 1.12.2's Container: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.MathHelper;

public abstract class Container {
    public abstract boolean func_75145_c(EntityPlayer player);

    // Sends changed slots to the client; the host has no connection, so there is nothing to send.
    public void func_75142_b() {
    }

    // Comparator output 0-15 from how full an inventory tile is.
    public static int func_178144_a(TileEntity tile) {
        if (!(tile instanceof IInventory)) {
            return 0;
        }
        IInventory inv = (IInventory) tile;
        int filled = 0;
        float fullness = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b()) {
                fullness += stack.func_190916_E() / (float) stack.func_77976_d();
                filled++;
            }
        }
        fullness /= inv.func_70302_i_();
        return MathHelper.func_76128_c(fullness * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
