package net.privirex.moredyes.entity;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1501;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.network.LlamaCarpetPacket;

/**
 * Tracks the dye colour of the carpet a llama wears in its carpet slot (401)
 * and syncs it to the players tracking the llama.
 */
public final class LlamaCarpets {

    /** Slot index of the llama's carpet. */
    private static final int CARPET_SLOT = 401;

    /** Carpet colour accessors mixed into the llama. */
    public interface Carpet {
        int moredyes$getCarpet();

        void moredyes$setCarpet(int color);
    }

    private LlamaCarpets() {
    }

    /** The colour of the carpet worn, or {@code -1} when the slot holds anything else. */
    public static int carpetColor(class_1501 llama) {
        // Colour is the index into MDBlock.carpetArray; -1 when the slot is empty.
        class_1799 stack = llama.method_32318(CARPET_SLOT).method_32327();
        if (stack.method_7960()) {
            return -1;
        }
        // Null entries are skipped and the first matching index wins.
        for (int i = 0; i < MDBlock.COLORS; i++) {
            if (MDBlock.carpetArray[i] != null && stack.method_31574(MDBlock.carpetArray[i].method_8389())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Re-reads the carpet slot after its equipment changes and resyncs every
     * tracking client when the colour (or the absence of one) actually changed.
     */
    public static void changed(class_1501 llama) {
        // Runs on the server only; clients learn the colour from the packet.
        if (llama.method_37908().field_9236) {
            return;
        }
        int color = carpetColor(llama);
        Carpet carpet = (Carpet) llama;
        // An unchanged colour sends nothing, so repeated equipment updates cost no traffic.
        if (carpet.moredyes$getCarpet() == color) {
            return;
        }
        // Stored before sending, so a later call with the same carpet returns early.
        carpet.moredyes$setCarpet(color);
        for (class_3222 player : PlayerLookup.tracking(llama)) {
            // -1 is sent too, so clients also hear when a carpet is removed.
            LlamaCarpetPacket.send(player, llama.method_5628(), color);
        }
    }

    /** Sends the current carpet colour when a player starts seeing the llama. */
    public static void startedSeeing(class_1501 llama, class_3222 player) {
        int color = carpetColor(llama);
        // Nothing is sent for -1, so a newly tracking player only gets a packet for a recognised
        // carpet.
        if (color >= 0) {
            LlamaCarpetPacket.send(player, llama.method_5628(), color);
        }
    }
}
