// Stand-in for Minecraft 1.12.2's EnumPushReaction: only what the mod calls.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
