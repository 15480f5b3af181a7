/*
 * Client-side setup that builds a sandboxed Lua runtime, copies in a default script if none
 * exists, runs it on a background thread and optionally starts a StreamLabs connection during
 * pre-initialization. The Lua globals, file finder and script thread all live on the shared mod
 * instance, so the finder must be set before the script is handed off. A static single-thread
 * executor holds player-facing messages, paused on logout and resumed on login so they appear only
 * while a player is in game.
 */
package xyz.calderia.oas.proxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.apache.commons.io.IOUtils;

import xyz.calderia.oas.OASConfig;
import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.integration.StreamLabs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Globals;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LoadState;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.compiler.LuaC;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.Bit32Lib;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.PackageLib;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TableLib;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.jse.JseBaseLib;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.jse.JseMathLib;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.jse.JseStringLib;
import xyz.calderia.oas.universal.lua.LuaOAS;
import xyz.calderia.oas.universal.util.PausableThreadPoolExecutor;
import xyz.calderia.oas.util.LogUtils;

@Mod.EventBusSubscriber(modid = "onactionstuff")
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Only the compiler, loader and the listed libraries are installed, so scripts get base,
        // package, bit32, table, string, math and the mod's own API but no io or os library.
        OnActionStuff.instance.luaEnviron = new Globals();
        LuaC.install(OnActionStuff.instance.luaEnviron);
        LoadState.install(OnActionStuff.instance.luaEnviron);
        OnActionStuff.instance.luaEnviron.load(new JseBaseLib());
        OnActionStuff.instance.luaEnviron.load(new PackageLib());
        OnActionStuff.instance.luaEnviron.load(new Bit32Lib());
        OnActionStuff.instance.luaEnviron.load(new TableLib());
        OnActionStuff.instance.luaEnviron.load(new JseStringLib());
        OnActionStuff.instance.luaEnviron.load(new JseMathLib());
        OnActionStuff.instance.luaEnviron.load(new LuaOAS());
        OnActionStuff.instance.modConfigurationDirectory = event.getModConfigurationDirectory();
        File modConfigurationDirectory = event.getModConfigurationDirectory();
        if (!modConfigurationDirectory.exists()) {
            modConfigurationDirectory.mkdirs();
        }
        File thisModConfigurationDirectory = new File(event.getModConfigurationDirectory(), "onactionstuff");
        if (!thisModConfigurationDirectory.exists()) {
            thisModConfigurationDirectory.mkdirs();
        }
        // Copy the bundled default script into the config directory on first run
        File mainLua = new File(thisModConfigurationDirectory, "main.lua");
        // Only written when absent, so a player's edited script is never overwritten; an
        // IOException is printed and startup continues without the file.
        if (!mainLua.exists()) {
            try {
                InputStream input = OnActionStuff.class.getClassLoader().getResourceAsStream("onactionstuff/main.lua");
                mainLua.createNewFile();
                OutputStream output = new FileOutputStream(mainLua);
                IOUtils.copy(input, output);
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Lua scripts are resolved relative to the mod's config directory
        OnActionStuff.instance.luaEnviron.finder = filename -> {
            try {
                OnActionStuff.instance.logger.info("Lua loaded.");
                return new FileInputStream(new File(thisModConfigurationDirectory, filename));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        };
        // The script runs on the mod's Lua thread, so a slow or blocking main.lua does not hold up
        // pre-initialization.
        OnActionStuff.instance.luaThread.execute(() -> {
            LuaValue chunk = OnActionStuff.instance.luaEnviron.loadfile("main.lua");
            chunk.call();
        });
        // An empty token leaves StreamLabs disabled; the created object is not kept, so any
        // lasting effect depends on its constructor.
        if (!Objects.equals(OASConfig.StreamlabsSocketToken, "")) {
            try {
                new StreamLabs(OASConfig.StreamlabsSocketToken);
            } catch (URISyntaxException e) {
                // Shown to the player once the executor is resumed on login
                executor.submit(() -> {
                    Minecraft.func_71410_x().func_152344_a(() -> {
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Error initializing StreamLabs"));
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(e.getMessage()));
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for details."));
                    });
                });
                // Logged at once, unlike the chat messages, which wait for a login.
                LogUtils.error("Connecting to StreamLabs: ", e);
            }
        }
    }

    /**
     * One core and one maximum thread with an unbounded queue, so queued tasks run one at a time
     * in submission order.
     */
    public static PausableThreadPoolExecutor executor = new PausableThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    @SubscribeEvent
    @Override
    public void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // Lets tasks queued while no player was present, such as the StreamLabs error messages,
        // run now.
        executor.resume();
    }

    @SubscribeEvent
    @Override
    public void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {
        // Holds further tasks in the queue until the next login.
        executor.pause();
    }
}
