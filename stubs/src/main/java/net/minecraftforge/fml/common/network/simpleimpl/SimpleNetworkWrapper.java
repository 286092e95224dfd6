// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: messages really go through a ByteBuf and
// reach the handler of the other side at once, on the same thread.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);
    private final List<String> registered = new ArrayList<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> message, int discriminator, Side side) {
        Class<? extends IMessage> known = types.get(discriminator);
        if (known != null && known != message) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + known.getName());
        }
        types.put(discriminator, message);
        discriminators.put(message, discriminator);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>())
                    .put(discriminator, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create handler " + handler.getName(), e);
        }
        registered.add(message.getSimpleName() + "->" + side);
    }

    /**
     * The player argument is ignored: the client handler runs once, while Forge would send only to
     * that player's client.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(encode(message), Side.CLIENT);
    }

    public void sendToAll(IMessage message) {
        deliver(encode(message), Side.CLIENT);
    }

    public void sendToAllTracking(IMessage message, Entity entity) {
        ByteBuf buf = encode(message);
        // Forge sends to the players tracking the entity, but here every server player in the
        // entity's world counts, so the client handler runs once per such player.
        for (EntityPlayer player : entity.field_70170_p.field_73010_i) {
            if (player instanceof EntityPlayerMP) deliver(buf.duplicate(), Side.CLIENT);
        }
    }

    public void sendToServer(IMessage message) {
        deliver(encode(message), Side.SERVER);
    }

    private ByteBuf encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    private void deliver(ByteBuf buf, Side side) {
        int discriminator = buf.readByte();
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, Map.of()).get(discriminator);
        if (handler == null) return;
        IMessage copy;
        try {
            copy = types.get(discriminator).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Message " + types.get(discriminator).getName() + " needs a no-arg constructor", e);
        }
        copy.fromBytes(buf);
        // The handler runs at once on the caller's thread, while Forge runs it on a network
        // thread.
        IMessage reply = handler.onMessage(copy, new MessageContext(side));
        if (reply != null) {
            deliver(encode(reply), side == Side.CLIENT ? Side.SERVER : Side.CLIENT);
        }
    }

    /** Host: "Message->SIDE" for each registration, for the loader's report. */
    public List<String> registered() {
        return registered;
    }
}
