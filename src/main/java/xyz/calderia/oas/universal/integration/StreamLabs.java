/*
 * Connects a socket.io client whose URL carries the given token, and relays incoming "event"
 * messages to Lua. The static connected flag follows the connect and disconnect events. Each
 * event's first argument is taken as a JSONObject and logged. On the Lua thread it is turned into
 * a Lua table and handed to every consumer in the static callbacks list. Because callbacks and
 * connected are static, all instances share them.
 */
package xyz.calderia.oas.universal.integration;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import xyz.calderia.oas.thirdparty.io.socket.client.IO;
import xyz.calderia.oas.thirdparty.io.socket.client.Socket;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.universal.util.JsonUtil;
import xyz.calderia.oas.universal.util.LogUtils;
import xyz.calderia.oas.universal.util.OASThreads;

public class StreamLabs {
    private final Socket socket;
    public static boolean connected = false;
    public static List<Consumer<LuaValue>> callbacks = new ArrayList<>();

    public StreamLabs (String socketToken) throws URISyntaxException {
        socket = IO.socket("https://sockets.streamlabs.com?token=" + socketToken);

        socket.on("connect", args -> connected = true)
        .on("event", args -> {
            // Assumes the first argument is a JSONObject; any other type throws ClassCastException
            // in the handler.
            JSONObject object = (JSONObject)args[0];

            // Conversion and callbacks are handed to the Lua thread, so the logging below can run
            // before them.
            OASThreads.luaThread.execute(() -> {
                LuaValue luaObject = JsonUtil.toLuaTable(object);

                callbacks.forEach(luaValueConsumer -> {
                    luaValueConsumer.accept(luaObject);
                });
            });

            LogUtils.info(object.toString());
        })
        .on("disconnect", args -> connected = false);

        // All three handlers are attached first; only then does connect start the connection.
        socket.connect();
    }
}
