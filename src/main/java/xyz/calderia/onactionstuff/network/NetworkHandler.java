/*
 * Creates the mod's network channel, registers every message type with its handler, and creates
 * the single-thread scheduler that handlers use for delayed or off-thread work. All of this
 * happens in the static initializer, which runs when the class is first used. OnActionStuffMod
 * calls doNothing during preInit to trigger it.
 */
package xyz.calderia.onactionstuff.network;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {
    /**
     * The handlers also use this channel to broadcast with sendToAll.
     */
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("onactionstuff");
    public static final ScheduledExecutorService executor;
    static {
        int id = 0;
        // Discriminators count up from 0 in registration order: cube 0, giant cube 1, head 2, item
        // 3, firework 4, client prime head 5, the two triggering messages 6 and 7, chat 8, server
        // prime head 9. Both ends must register in this same order, and inserting a line shifts
        // every later id. The Side argument names the side that handles the message.
        INSTANCE.registerMessage(MessageTriggerCubeHandler.class, MessageTriggerCube.class, id++, Side.SERVER);
        INSTANCE.registerMessage(MessageTriggerGiantCubeHandler.class, MessageTriggerGiantCube.class, id++, Side.SERVER);
        INSTANCE.registerMessage(MessageTriggerHeadHandler.class, MessageTriggerHead.class, id++, Side.SERVER);
        INSTANCE.registerMessage(MessageTriggerItemHandler.class, MessageTriggerItem.class, id++, Side.SERVER);
        INSTANCE.registerMessage(MessageTriggerFireworkHandler.class, MessageTriggerFirework.class, id++, Side.SERVER);
        // Client-stuff
        INSTANCE.registerMessage(MessagePrimeHeadHandler.class, MessagePrimeHead.class, id++, Side.CLIENT);
        INSTANCE.registerMessage(MessageTriggeringCubeHandler.class, MessageTriggeringCube.class, id++, Side.SERVER);
        INSTANCE.registerMessage(MessageTriggeringGiantCubeHandler.class, MessageTriggeringGiantCube.class, id++, Side.SERVER);
        // Chat
        INSTANCE.registerMessage(MessageChatMessageHandler.class, MessageChatMessage.class, id++, Side.SERVER);
        // A head's prime request from a client, passed on to every client
        INSTANCE.registerMessage(MessagePrimeHeadHandler.class, MessagePrimeHead.class, id++, Side.SERVER);

        // One thread runs every submitted or scheduled task in turn, so a slow task delays all the
        // others.
        executor = Executors.newSingleThreadScheduledExecutor();

    }

    /**
     * Has no body: calling it is enough to load the class and run the static block.
     */
    public static void doNothing() {
    }
}
