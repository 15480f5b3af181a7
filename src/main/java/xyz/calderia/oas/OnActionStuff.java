/*
 * Forge entry point that owns the state the rest of the mod shares: one network channel, a
 * single-thread Lua executor, a scheduler, a network executor, a Random and the logger. Lua
 * functions in the other files reach all of these through the static instance. The constructor
 * registers the packet types on the channel. preInit then stores the logger and hands over to the
 * side-specific proxy. A static logout handler settles pending skin primes for the departing
 * player.
 */
package xyz.calderia.oas;

import java.io.File;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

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
import xyz.calderia.oas.proxy.CommonProxy;
import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Globals;

/**
 * The Master Class
 */
@Mod(
        modid = OnActionStuff.MOD_ID,
        name = "Do Stuff On External Action",
        version = OnActionStuff.MOD_VERSION,
        dependencies = OnActionStuff.MOD_DEPENDENCIES,
        acceptedMinecraftVersions = "[" + OnActionStuff.MOD_MINECRAFT_VERSION + "]"
)
@Mod.EventBusSubscriber
public class OnActionStuff
{
    /**
     * Used as the Forge mod id, the config mod id and the network channel name, so changing it
     * renames all three.
     */
    public static final String MOD_ID = "onactionstuff";
    public static final String MOD_VERSION = "0.99.4";
    public static final String MOD_DEPENDENCIES = "";
    /**
     * Wrapped in brackets for acceptedMinecraftVersions, giving the exact range "[1.12.2]", so
     * only that one version is accepted.
     */
    public static final String MOD_MINECRAFT_VERSION = "1.12.2";

    /**
     * mod instance
     */
    @Mod.Instance
    public static OnActionStuff instance;

    /**
     * Mod configuration directory
     */
    public File modConfigurationDirectory;

    /**
     * LUA environment and scripting Threads
     */
    public Globals luaEnviron;
    /**
     * A single thread, so scripts and every callback queued here run one at a time in submission
     * order and never overlap.
     */
    public Executor luaThread = Executors.newSingleThreadExecutor();
    /**
     * Only waits out delays; delayed Lua work is handed back to luaThread when due rather than run
     * here.
     */
    public ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    /**
     * Network Thread for registering callbacks
     */
    public Executor networkThread = Executors.newSingleThreadExecutor();

    /**
     * Simple network wrapper instance for network management
     */
    public final SimpleNetworkWrapper NETWORK_INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);

    /**
     * Random Number Generator
     */
    public Random random = new Random();

    /**
     * Mod singular logger instance
     */
    public Logger logger;

    /**
     *  Network message registration, given a unique (for the NETWORK_INSTANCE) ID for each message.
     */
    public OnActionStuff()
    {
        // Discriminators are handed out in registration order, 0 to 5. Both sides run this
        // constructor, so keeping the order identical makes the IDs agree, and inserting a line
        // shifts every later ID.
        int discriminator = 0;
        // Each message class is registered once per side with its own discriminator, here 0 for
        // the server handler and 1 for the client one.
        NETWORK_INSTANCE.registerMessage(MessagePrimeSkinServerHandler.class, MessagePrimeSkin.class, discriminator++, Side.SERVER);
        NETWORK_INSTANCE.registerMessage(MessagePrimeSkinClientHandler.class, MessagePrimeSkin.class, discriminator++, Side.CLIENT);
        NETWORK_INSTANCE.registerMessage(MessageSkinPrimedServerHandler.class, MessageSkinPrimed.class, discriminator++, Side.SERVER);
        NETWORK_INSTANCE.registerMessage(MessageSkinPrimedClientHandler.class, MessageSkinPrimed.class, discriminator++, Side.CLIENT);
        NETWORK_INSTANCE.registerMessage(MessageSpawnEntityServerHandler.class, MessageSpawnEntity.class, discriminator++, Side.SERVER);
        NETWORK_INSTANCE.registerMessage(MessageSetBlockServerHandler.class, MessageSetBlock.class, discriminator++, Side.SERVER);
    }

    /**
     * Forge injects the client or server proxy class into this field according to the running side
     * before preInit is called.
     */
    @SidedProxy(clientSide = "xyz.calderia.oas.proxy.ClientProxy", serverSide = "xyz.calderia.oas.proxy.ServerProxy")
    public static CommonProxy proxy;

    /**
     * Forge pre-initialization event
     * @param event -> Forge Event
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // logger stays null until this line runs, so anything that logs through instance.logger
        // depends on preInit having happened.
        logger = event.getModLog();
        proxy.preInit(event);
    }

    /**
     * Forge player disconnect event, reports every pending skin prime as handled for the leaving player
     * @param event -> Forge Event
     */
    @SubscribeEvent
    public static void handlePlayerDisconnected(PlayerEvent.PlayerLoggedOutEvent event)
    {
        final String playerName = event.player.func_70005_c_();
        // For each name in primeStatus, handlePrimed is called with the leaving player's name, on
        // OASThreads.networkThread rather than the event thread.
        OASThreads.networkThread.execute(() -> MessagePrimeSkinServerHandler.primeStatus.keySet().forEach(name -> MessageSkinPrimedServerHandler.handlePrimed(playerName, name)));
    }
}
