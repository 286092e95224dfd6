/*
 * Carries an entity id and a color index from server to client as two ints, written and read in
 * the same order. The client handler passes both to the proxy's setSheepColor.
 */
package net.privirex.moredyes.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.privirex.moredyes.MoreDyes;

/**
 * Message to update an entity's mod color (a wolf's collar)
 */
public class SheepColorMessage implements IMessage {

    private int entityId, color;

    /**
     * The network layer creates messages through this no-argument constructor before fromBytes
     * fills the fields.
     */
    public SheepColorMessage() { }

    public SheepColorMessage(int entityId, int color) {
        this.entityId = entityId;
        this.color = color;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        color = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(color);
    }

    public static class Handler implements IMessageHandler<SheepColorMessage, IMessage> {

        @Override
        public IMessage onMessage(SheepColorMessage message, MessageContext ctx) {
            MoreDyes.proxy.setSheepColor(message.entityId, message.color);
            // Returning null means no reply is sent.
            return null;
        }
    }
}
