/*
 * Carries a llama's entity id and carpet colour. send writes the id and then the colour into a new
 * buffer on channel ID for one player, and decode reads them back in that same order.
 */
package net.privirex.moredyes.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Syncs a llama's carpet colour.
 */
public class LlamaCarpetPacket {

    public static final class_2960 ID = new class_2960("moredyes", "llama_carpet");

    public final int entityId;
    public final int color;

    public LlamaCarpetPacket(int entityId, int color) {
        this.entityId = entityId;
        this.color = color;
    }

    public static void send(class_3222 player, int entityId, int color) {
        class_2540 buffer = PacketByteBufs.create();
        buffer.method_10804(entityId);
        buffer.method_10804(color);
        ServerPlayNetworking.send(player, ID, buffer);
    }

    public static LlamaCarpetPacket decode(class_2540 buffer) {
        // Java evaluates constructor arguments left to right, so the first read fills entityId and
        // the second fills color, matching the order in send.
        return new LlamaCarpetPacket(buffer.method_10816(), buffer.method_10816());
    }
}
