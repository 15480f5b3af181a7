/*
 * Forge mod entry point that connects the shared Network send hooks to this mod's channel and
 * registers the message types the channel carries. The constructor fills each Network function
 * slot with a lambda that copies a container's fields into a message and sends it to the server,
 * then registers handlers in a fixed order. preInit hands the mod log to LogUtils before
 * delegating to the side-specific proxy. On player logout, a task on the network thread calls the
 * skin-primed handler for every key in the prime status map.
 */
package xyz.calderia.oas.v112;

import java.io.File;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.Globals;
import xyz.calderia.oas.universal.extern.Network;
import xyz.calderia.oas.universal.util.LogUtils;
import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.v112.network.MessagePrimeSkin;
import xyz.calderia.oas.v112.network.MessagePrimeSkinClientHandler;
import xyz.calderia.oas.v112.network.MessagePrimeSkinServerHandler;
import xyz.calderia.oas.v112.network.MessageSetBlock;
import xyz.calderia.oas.v112.network.MessageSetBlockServerHandler;
import xyz.calderia.oas.v112.network.MessageSkinPrimed;
import xyz.calderia.oas.v112.network.MessageSkinPrimedClientHandler;
import xyz.calderia.oas.v112.network.MessageSkinPrimedServerHandler;
import xyz.calderia.oas.v112.network.MessageSpawnEntity;
import xyz.calderia.oas.v112.network.MessageSpawnEntityServerHandler;
import xyz.calderia.oas.v112.proxy.CommonProxy;

@Mod(modid = "onactionstuff", name = "Do Stuff On External Action", version = "0.99.5", dependencies =
        "", acceptedMinecraftVersions = "[1.12.2]")
@Mod.EventBusSubscriber
public class OnActionStuff
{
	@Mod.Instance
	public static OnActionStuff instance;
	public File modConfigurationDirectory;
	public Globals luaEnviron;
	/**
	 * Channel named after the mod id; every message below is registered on it and sent through it.
	 */
	public final SimpleNetworkWrapper NETWORK_INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("onactionstuff");
	
	@SidedProxy(clientSide="xyz.calderia.oas.v112.proxy.ClientProxy", serverSide="xyz.calderia.oas.v112.proxy.ServerProxy")
	public static CommonProxy proxy;

	public OnActionStuff()
	{
		// These lambdas look up instance when they run, not when they are created, so the
		// constructor does not need it set yet.
		Network.sendPrimeSkinToServer = (skinName) ->
        {
            MessagePrimeSkin message =
                    new MessagePrimeSkin(skinName);
            OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(message);

            return null;
        };

        Network.sendSetBlockToServer = (setBlockContainer) ->
        {
            MessageSetBlock message =
                    new MessageSetBlock(setBlockContainer.dimension, setBlockContainer.pos,
                            setBlockContainer.blockRegistry, setBlockContainer.blockMeta, setBlockContainer.tagCompound);
            OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(message);

            return null;
        };

        Network.sendSpawnEntityToServer = (spawnEntityContainer) ->
        {
            MessageSpawnEntity message =
                    new MessageSpawnEntity(spawnEntityContainer.dimension, spawnEntityContainer.pos, spawnEntityContainer.tagCompound);
            OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(message);
            return null;
        };

        // Register the messages and their handlers; the side is the side that receives the message.
		int messageNumber = 0;
        NETWORK_INSTANCE.registerMessage(MessagePrimeSkinServerHandler.class, MessagePrimeSkin.class, messageNumber++, Side.SERVER);
        // The same message class gets a second discriminator with a client-side handler, so it can
        // travel in either direction.
        NETWORK_INSTANCE.registerMessage(MessagePrimeSkinClientHandler.class, MessagePrimeSkin.class, messageNumber++, Side.CLIENT);

        NETWORK_INSTANCE.registerMessage(MessageSkinPrimedServerHandler.class, MessageSkinPrimed.class, messageNumber++, Side.SERVER);
        NETWORK_INSTANCE.registerMessage(MessageSkinPrimedClientHandler.class, MessageSkinPrimed.class, messageNumber++, Side.CLIENT);

        // Spawn-entity and set-block messages have only server-side handlers, matching the hooks
        // above that only send them to the server.
        NETWORK_INSTANCE.registerMessage(MessageSpawnEntityServerHandler.class, MessageSpawnEntity.class, messageNumber++, Side.SERVER);

        NETWORK_INSTANCE.registerMessage(MessageSetBlockServerHandler.class, MessageSetBlock.class, messageNumber++, Side.SERVER);
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Set first so that logging from the proxy's preInit and all later code has a logger to
		// write to.
		LogUtils.logger = event.getModLog();
		proxy.preInit(event);
	}

	@SubscribeEvent
    public static void handlePlayerDisconnected(PlayerEvent.PlayerLoggedOutEvent event)
    {
            String playerName = event.player.func_70005_c_();
            // The name is read on the event thread and captured, so the queued task does not touch
            // the event; for each key of primeStatus it calls handlePrimed with that player's
            // name.
            OASThreads.networkThread.execute(() -> MessagePrimeSkinServerHandler.primeStatus.keySet().forEach(
                    s -> MessageSkinPrimedServerHandler.handlePrimed(playerName, s)
            ));
    }
}
