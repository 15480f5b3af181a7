/*
 * Sets up the client in pre-initialization. It builds a Lua runtime with a fixed set of libraries
 * and makes sure the mod's config folder holds a main.lua, copied from the jar on first run. It
 * then runs that script on a separate Lua thread, resolving every file the script loads from that
 * folder. If a Streamlabs token is configured it opens a connection, and reports a failure both to
 * the log and, once a player exists, in chat. Login and logout resume and pause the thread that
 * waits for a player.
 */
package xyz.calderia.oas.v112.proxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.apache.commons.io.IOUtils;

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
import xyz.calderia.oas.universal.integration.StreamLabs;
import xyz.calderia.oas.universal.lua.LuaOAS;
import xyz.calderia.oas.universal.util.LogUtils;
import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.v112.OASConfig;
import xyz.calderia.oas.v112.OnActionStuff;

@Mod.EventBusSubscriber(modid = "onactionstuff")
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The login and logout handlers below are instance methods: register this proxy for them.
        MinecraftForge.EVENT_BUS.register(this);
        // The shared Globals object is replaced on each call, and every later step installs into
        // or reads from this same instance. The compiler and loader go in first so that loadfile
        // can later turn main.lua source into a callable chunk.
        OnActionStuff.instance.luaEnviron = new Globals();
        LuaC.install(OnActionStuff.instance.luaEnviron);
        LoadState.install(OnActionStuff.instance.luaEnviron);
        //Load lua library
        OnActionStuff.instance.luaEnviron.load(new JseBaseLib());
        OnActionStuff.instance.luaEnviron.load(new PackageLib());
        OnActionStuff.instance.luaEnviron.load(new Bit32Lib());
        OnActionStuff.instance.luaEnviron.load(new TableLib());
        OnActionStuff.instance.luaEnviron.load(new JseStringLib());
        OnActionStuff.instance.luaEnviron.load(new JseMathLib());
        // LuaOAS is loaded after the standard libraries, so any global it defines with the same
        // name replaces the earlier one.
        OnActionStuff.instance.luaEnviron.load(new LuaOAS());
        // Kept on the shared instance; the onactionstuff folder below is built from the same
        // directory.
        OnActionStuff.instance.modConfigurationDirectory = event.getModConfigurationDirectory();
        //Create config dir if not exist yet
        File modConfigurationDirectory = event.getModConfigurationDirectory();
        if (!modConfigurationDirectory.exists()) {
            modConfigurationDirectory.mkdirs();
        }
        //create mod-specific config directory if not already created
        File thisModConfigurationDirectory = new File(event.getModConfigurationDirectory(), "onactionstuff");
        if (!thisModConfigurationDirectory.exists()) {
            thisModConfigurationDirectory.mkdirs();
        }
        //Copy main.lua from jar if it doesn't yet exist
        File mainLua = new File(thisModConfigurationDirectory,"main.lua");
        // Once main.lua exists the copy is skipped, so a user's edits to it survive restarts, and
        // so does an empty file left by a failed copy.
        if (!mainLua.exists()) {
            try {
                InputStream input = OnActionStuff.class.getClassLoader().getResourceAsStream("onactionstuff/main.lua");
                mainLua.createNewFile();
                OutputStream output = new FileOutputStream(mainLua);
                IOUtils.copy(input,output);
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //allow lua chunks to `require()` from files within the same folder
        //And Load Lua Script
        OnActionStuff.instance.luaEnviron.finder = (filename) -> {
            try {
                LogUtils.info("Lua loaded.");
                return new FileInputStream(new File(thisModConfigurationDirectory,filename));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return null;
            }
        };
        // Loading and running main.lua's top-level code happens on the Lua thread, so pre-init
        // returns without waiting for the script.
        OASThreads.luaThread.execute(() -> {
            LuaValue chunk = OnActionStuff.instance.luaEnviron.loadfile("main.lua");
            chunk.call();
        });
        // Any token other than the empty string, null included, leads to a connection attempt.
        if (!Objects.equals(OASConfig.StreamlabsSocketToken, "")) {
            try {
                new StreamLabs(OASConfig.StreamlabsSocketToken);
            } catch (URISyntaxException e) {
                // The chat notice can't be shown during pre-init, so it is queued on the thread
                // that runs only while a player is logged in. From there it is passed to the
                // Minecraft instance to send three lines.
                OASThreads.runWhilePlayerExistsThread.submit(() -> {
                    Minecraft.func_71410_x().func_152344_a(() -> {
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Error initializing StreamLabs"));
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(e.getMessage()));
                        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for details."));
                    });
                });
                LogUtils.error("Connecting to StreamLabs: ", e);
            }
        }
    }

    @SubscribeEvent
    @Override
    public void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // Together with the logout pause below, this lets queued player tasks run only between
        // login and logout.
        OASThreads.runWhilePlayerExistsThread.resume();
    }

    @SubscribeEvent
    @Override
    public void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {
        OASThreads.runWhilePlayerExistsThread.pause();
    }
}
