// Stand-in for Minecraft 1.12.2's SoundType: only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, "wood");
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, "gravel");
    /**
     * Pitch 1.5 here; vanilla's plant sound has pitch 1.0.
     */
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.5F, "grass");
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, "stone");
    /**
     * Pitch 1.0 here; vanilla's metal sound has pitch 1.5.
     */
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.0F, "metal");
    public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, "glass");
    public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, "cloth");
    public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, "sand");
    public static final SoundType field_185856_i = new SoundType(1.0F, 1.0F, "snow");

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent placeSound;

    public SoundType(float volume, float pitch, String name) {
        field_185860_m = volume;
        field_185861_n = pitch;
        placeSound = new SoundEvent(new net.minecraft.util.ResourceLocation("block." + name + ".place"));
    }

    public float func_185843_a() {
        return field_185860_m;
    }

    public float func_185847_b() {
        return field_185861_n;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
