// Stand-in for Minecraft 1.12.2's EnumDyeColor: the 16 vanilla colours, only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable {
    WHITE("white", "white", 0xF9FFFE),
    ORANGE("orange", "orange", 0xF9801D),
    MAGENTA("magenta", "magenta", 0xC74EBD),
    LIGHT_BLUE("light_blue", "lightBlue", 0x3AB3DA),
    YELLOW("yellow", "yellow", 0xFED83D),
    LIME("lime", "lime", 0x80C71F),
    PINK("pink", "pink", 0xF38BAA),
    GRAY("gray", "gray", 0x474F52),
    SILVER("silver", "silver", 0x9D9D97),
    CYAN("cyan", "cyan", 0x169C9C),
    PURPLE("purple", "purple", 0x8932B8),
    BLUE("blue", "blue", 0x3C44AA),
    BROWN("brown", "brown", 0x835432),
    GREEN("green", "green", 0x5E7C16),
    RED("red", "red", 0xB02E26),
    BLACK("black", "black", 0x1D1D21);

    private final String name;
    private final String translationKey;
    private final int colorValue;

    EnumDyeColor(String name, String translationKey, int colorValue) {
        this.name = name;
        this.translationKey = translationKey;
        this.colorValue = colorValue;
    }

    public int func_176765_a() {
        return ordinal();
    }

    // The dye item's damage runs the other way round (black ink sac is 0).
    public int func_176767_b() {
        return 15 - ordinal();
    }

    public String func_176762_d() {
        return translationKey;
    }

    public int func_193350_e() {
        return colorValue;
    }

    /**
     * Each call builds a new array here, while Minecraft returns one array made once per colour,
     * so changes written into the result are shared there but not in this stub.
     */
    public float[] func_193349_f() {
        return new float[] {(colorValue >> 16 & 255) / 255f, (colorValue >> 8 & 255) / 255f, (colorValue & 255) / 255f};
    }

    public static EnumDyeColor func_176766_a(int dyeDamage) {
        return values()[dyeDamage < 0 || dyeDamage > 15 ? 15 : 15 - dyeDamage];
    }

    public static EnumDyeColor func_176764_b(int meta) {
        return values()[meta < 0 || meta > 15 ? 0 : meta];
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
