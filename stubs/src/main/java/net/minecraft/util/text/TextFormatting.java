// Stand-in for Minecraft 1.12.2's TextFormatting: only what the mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    YELLOW('e'),
    ITALIC('o'),
    RESET('r');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
