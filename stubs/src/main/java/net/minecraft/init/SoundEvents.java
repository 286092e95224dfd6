// Stand-in for Minecraft 1.12.2's SoundEvents: only the sounds the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187712_dQ = new SoundEvent(new ResourceLocation("block.piston.contract"));
    public static final SoundEvent field_187715_dR = new SoundEvent(new ResourceLocation("block.piston.extend"));
}
