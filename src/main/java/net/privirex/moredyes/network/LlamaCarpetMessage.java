/*
 * Network message carrying an entity id and a color as two ints. Its handler passes both values to
 * the proxy's setLlamaCarpet, which does nothing in CommonProxy.
 */
package net.privirex.moredyes.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.privirex.moredyes.MoreDyes;

/**
 * Message to update a llama's carpet color
 */
public class LlamaCarpetMessage implements IMessage {

    private int entityId, color;

    /**
     * The empty constructor lets the network framework create an instance before fromBytes fills
     * it.
     */
    public LlamaCarpetMessage() { }

    public LlamaCarpetMessage(int entityId, int color) {
        this.entityId = entityId;
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read in the same order toBytes writes: entityId first, then color, 8 bytes in all.
        entityId = buf.readInt();
        color = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(color);
    }

    public static class Handler implements IMessageHandler<LlamaCarpetMessage, IMessage> {

        @Override
        public IMessage onMessage(LlamaCarpetMessage message, MessageContext ctx) {
            MoreDyes.proxy.setLlamaCarpet(message.entityId, message.color);
            // Returning null sends no reply.
            return null;
        }
    }
}
