// Stand-in for the host program (Forge starting Minecraft 1.12.2 in single player): starts one @Mod
// class in a game directory, logs its player in, then plays commands read from standard input.
package standin;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.RegistryManager;

import org.apache.logging.log4j.LogManager;

public class Launcher {
    /** How long the game takes to load its world after the mods' preInit. */
    static final long WORLD_LOADING_MILLIS = 1000;
    private static final Map<String, List<String>> chats = new ConcurrentHashMap<>();
    /** The last entity of each player who logged in, kept for the state print. */
    private static final Map<String, EntityPlayerMP> players = new ConcurrentHashMap<>();
    private static String clientPlayer;

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: Launcher MOD_CLASS [PLAYER]   (the working directory is the game directory)");
            System.exit(2);
        }
        start(args[0], args.length > 1 ? args[1] : "Player", new File("."));
        Thread.sleep(WORLD_LOADING_MILLIS);
        login(clientPlayer);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            String name = words.length > 1 ? words[1] : clientPlayer;
            switch (words[0]) {
                case "wait": Thread.sleep((long) (Double.parseDouble(words[1]) * 1000)); break;
                case "die": die(); break;
                case "respawn": respawn(); break;
                case "login": login(name); break;
                case "logout": logout(name); break;
                case "state": System.out.print(state()); break;
                case "": break;
                default: System.err.println("commands: wait SECONDS, die, respawn, login [NAME], logout [NAME], state");
            }
        }
        if (player(clientPlayer) != null) {
            logout(clientPlayer);
        }
        Thread.sleep(200);
        System.out.print(state());
        System.exit(0);
    }

    /** Does Forge's part of starting the mod, up to and including its preInit. */
    public static void start(String modClassName, String playerName, File gameDir) throws Exception {
        clientPlayer = playerName;
        Class<?> modClass = Class.forName(modClassName);
        String modid = modClass.getAnnotation(Mod.class).modid();
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        List<Class<?>> classes = modClasses(modClass);
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
            fillHolders(type);
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> type : classes) {
            Config config = type.getAnnotation(Config.class);
            if (config != null && config.modid().equals(modid)) {
                ConfigManager.sync(type, new File(configDir, (config.name().isEmpty() ? modid : config.name()) + ".cfg"));
            }
            for (Field field : type.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    // Always builds the clientSide class, as Forge does in single player's client;
                    // a dedicated server would get the serverSide class.
                    field.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
                }
                if (field.isAnnotationPresent(Mod.Instance.class) && field.getType().isInstance(mod)) {
                    field.set(null, mod);
                }
            }
        }
        // Every @Mod.EventHandler method is given the preInit event, whatever its parameter type,
        // while Forge calls each handler only with the lifecycle event its parameter names.
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(mod, new FMLPreInitializationEvent(LogManager.getLogger(modid), configDir));
            }
        }
    }

    /**
     * The classes of the mod's jar: here, where the versions share one build, those under the mod
     * class's first three package names.
     */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        String root = String.join(".", Arrays.copyOf(modClass.getName().split("\\."), 3)) + ".";
        URI location = modClass.getProtectionDomain().getCodeSource().getLocation().toURI();
        Path base = Paths.get(location);
        FileSystem jar = Files.isDirectory(base) ? null : FileSystems.newFileSystem(base, (ClassLoader) null);
        Path top = jar == null ? base : jar.getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(top)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = top.relativize(file).toString().replace(".class", "").replace('/', '.');
                if (name.startsWith(root)) {
                    classes.add(Class.forName(name, false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }

    private static void fillHolders(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            GameRegistry.ObjectHolder object = field.getAnnotation(GameRegistry.ObjectHolder.class);
            GameRegistry.ItemStackHolder stack = field.getAnnotation(GameRegistry.ItemStackHolder.class);
            if (!Modifier.isStatic(field.getModifiers()) || object == null && stack == null) {
                continue;
            }
            ResourceLocation name = new ResourceLocation(object != null ? object.value() : stack.value());
            Item item = RegistryManager.ACTIVE.getRegistry(Item.class).getValue(name);
            field.setAccessible(true);
            field.set(null, stack != null ? new ItemStack(item, 1, 0)
                    : field.getType() == Block.class ? RegistryManager.ACTIVE.getRegistry(Block.class).getValue(name) : item);
        }
    }

    private static MinecraftServer server() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public static EntityPlayerMP player(String name) {
        return server().func_184103_al().func_152612_a(name);
    }

    /** Posts a player event on the server thread, as the game does, and waits for its handlers. */
    private static void post(Object event) throws Exception {
        server().func_152344_a(() -> MinecraftForge.EVENT_BUS.post(event)).get();
    }

    /** Logs a player in at the spawn point; the launch player comes with the client. */
    public static void login(String name) throws Exception {
        WorldServer world = server().func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.chat = chats.computeIfAbsent(name, n -> player.chat);
        players.put(name, player);
        // Always puts the player at this fixed point with a fresh entity, where the game uses
        // saved player data or the world spawn.
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.field_73010_i.add(player);
        server().func_184103_al().func_181057_v().add(player);
        if (name.equals(clientPlayer)) {
            EntityPlayerSP client = new EntityPlayerSP(world, player.func_146103_bH());
            client.chat = player.chat;
            client.func_70012_b(0.5, 64, 0.5, 0, 0);
            Minecraft.func_71410_x().field_71439_g = client;
        }
        post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static void logout(String name) throws Exception {
        EntityPlayerMP player = player(name);
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.field_70170_p.field_73010_i.remove(player);
        server().func_184103_al().func_181057_v().remove(player);
        if (name.equals(clientPlayer)) {
            Minecraft.func_71410_x().field_71439_g = null;
        }
    }

    public static void die() {
        // Only marks both entities dead; the game would also fire Forge's death events and drop
        // the inventory.
        player(clientPlayer).field_70128_L = true;
        Minecraft.func_71410_x().field_71439_g.field_70128_L = true;
    }

    /** The game makes a new player entity on respawn: what the dead one held is gone. */
    public static void respawn() throws Exception {
        EntityPlayerMP dead = player(clientPlayer);
        dead.field_70170_p.field_73010_i.remove(dead);
        server().func_184103_al().func_181057_v().remove(dead);
        login(clientPlayer);
        post(new PlayerEvent.PlayerRespawnEvent(player(clientPlayer)));
    }

    public static String state() {
        StringBuilder out = new StringBuilder("== state\n");
        for (EntityPlayer player : players.values()) {
            boolean in = server().func_184103_al().func_181057_v().contains(player);
            out.append("player ").append(player).append(in ? "" : " (logged out)").append('\n');
        }
        chats.forEach((name, lines) -> lines.forEach(line -> out.append("chat ").append(name).append(": ").append(line).append('\n')));
        server().worlds.values().forEach(world -> {
            world.blocks.forEach((pos, block) -> out.append("block ").append(world.dimension).append(' ').append(pos).append(' ')
                    .append(block).append(' ').append(world.tileEntities.get(pos).data).append('\n'));
            world.entities.forEach(entity -> out.append("entity ").append(world.dimension).append(' ').append(entity).append('\n'));
        });
        List<String> skins = new ArrayList<>(Minecraft.func_71410_x().func_152342_ad().loaded);
        Collections.sort(skins);
        return out.append("skins loaded ").append(skins).append('\n').toString();
    }
}
