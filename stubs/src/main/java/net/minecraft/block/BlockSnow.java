// Stand-in for Minecraft 1.12.2's BlockSnow: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSnow extends Block {
    public BlockSnow() {
        super(Material.field_151597_y);
    }
}
