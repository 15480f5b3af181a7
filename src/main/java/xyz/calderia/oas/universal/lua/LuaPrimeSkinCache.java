package xyz.calderia.oas.universal.lua;

import java.util.ArrayList;
import java.util.List;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TwoArgFunction;
import xyz.calderia.oas.universal.extern.Network;
import xyz.calderia.oas.universal.util.OASThreads;

/**
 * Asks the server to prime the skin cache for a given name and queues
 * the callback to run on the Lua thread once the skin is primed.
 */
class LuaPrimeSkinCache extends TwoArgFunction {
    @Override
    public LuaValue call(LuaValue name, LuaValue callback) {
        // Non-string names are ignored: no request is sent and the callback never runs.
        if (name.type() == LuaValue.TSTRING) {
            Network.sendPrimeSkinToServer.apply(name.toString());

            // The callback is registered under the name on networkThread, after the request has
            // been sent.
            OASThreads.networkThread.execute(() -> {
                List<Runnable> callbackList = OASThreads.skinPrimedCallbackLists.computeIfAbsent(name.toString(), k -> new ArrayList<Runnable>());

                // When run, the stored entry posts to the Lua thread, so the Lua callback never
                // runs on the network thread.
                callbackList.add(() -> {
                    OASThreads.luaThread.execute(() -> {
                        callback.invoke();
                    });
                });
            });
        }

        return null;
    }
}
