/*
 * Creates the moredyes channel and registers two messages handled on the client. init must run
 * before anything is sent through CHANNEL, which stays null until then.
 */
package net.privirex.moredyes.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's network channel: colors the server sends to the clients.
 */
public final class ModNetwork {

    public static SimpleNetworkWrapper CHANNEL;

    private ModNetwork() {}

    public static void init() {
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("moredyes");
        // Discriminators 0 and 1 must match on server and client, so reordering them changes the
        // wire format.
        CHANNEL.registerMessage(SheepColorMessage.Handler.class, SheepColorMessage.class, 0, Side.CLIENT);
        CHANNEL.registerMessage(LlamaCarpetMessage.Handler.class, LlamaCarpetMessage.class, 1, Side.CLIENT);
    }
}
