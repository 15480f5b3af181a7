// Stand-in for Forge's SimpleNetworkWrapper: delivers each message, written to bytes and read into a new
// instance, to the handler registered for the receiving side, on that side's network thread. The client
// is the logged-in player's; a message with no handler or no connection on that side is dropped.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.Util;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleNetworkWrapper {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Map<Side, ExecutorService> NETWORK_THREADS = new ConcurrentHashMap<>();
    private final String channel;
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new ConcurrentHashMap<>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    /**
     * The discriminator is ignored and handlers are keyed by side plus message class name, so a
     * second registration for the same pair replaces the first; Forge tags each packet with its
     * discriminator.
     */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            handlers.put(side + requestMessageType.getName(), (IMessageHandler<IMessage, ?>) messageHandler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message) {
        EntityPlayerMP sender = Minecraft.func_71410_x().field_71439_g == null ? null : FMLCommonHandler.instance()
                .getMinecraftServerInstance().func_184103_al().func_152612_a(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
        if (sender == null) {
            LOGGER.warn("{}: {} dropped, the client is not connected", channel, message.getClass().getSimpleName());
            return;
        }
        deliver(message, Side.SERVER, new NetHandlerPlayServer(sender));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (Minecraft.func_71410_x().field_71439_g == null || !Minecraft.func_71410_x().field_71439_g.func_70005_c_().equals(player.func_70005_c_())) {
            LOGGER.info("{}: {} to {} dropped, that player has no client here", channel, message.getClass().getSimpleName(), player.func_70005_c_());
            return;
        }
        deliver(message, Side.CLIENT, new NetHandlerPlayClient());
    }

    public void sendToAll(IMessage message) {
        FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().forEach(p -> sendTo(message, p));
    }

    private void deliver(IMessage message, Side side, Object netHandler) {
        IMessageHandler<IMessage, ?> handler = handlers.get(side + message.getClass().getName());
        if (handler == null) {
            LOGGER.warn("{}: {} dropped, no handler on the {} side", channel, message.getClass().getSimpleName(), side);
            return;
        }
        ByteBuf bytes = Unpooled.buffer();
        message.toBytes(bytes);
        Util.runTask(NETWORK_THREADS.computeIfAbsent(side, s -> Util.newThread("Netty " + s + " IO")), () -> {
            try {
                IMessage received = message.getClass().getDeclaredConstructor().newInstance();
                received.fromBytes(bytes);
                // The handler's reply is discarded here, whereas Forge sends a non-null reply back
                // to the sender.
                handler.onMessage(received, new MessageContext(side, netHandler));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
