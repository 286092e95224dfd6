// Stand-in for Minecraft 1.12.2's EnumSkyBlock: only what the mod calls.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY(15), BLOCK(0);

    public final int field_77198_c;

    EnumSkyBlock(int defaultLight) {
        field_77198_c = defaultLight;
    }
}
