// Stand-in for Minecraft 1.12.2's MapColor: only what the mod calls.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor field_151660_b = new MapColor();
    public static final MapColor field_151663_o = new MapColor();

    private MapColor() {
    }
}
