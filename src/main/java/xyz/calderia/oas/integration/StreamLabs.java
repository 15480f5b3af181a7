/*
 * Opens a Socket.IO connection to Streamlabs with the given socket token and keeps the static
 * connected flag in step with connect and disconnect events. Each incoming event is converted to a
 * Lua table on luaThread and handed to every consumer in the static callbacks list.
 */
package xyz.calderia.oas.integration;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.io.socket.client.IO;
import xyz.calderia.oas.thirdparty.io.socket.client.Socket;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.universal.util.JsonUtil;

public class StreamLabs
{
    private final Socket socket;
    public static boolean connected = false;
    public static List<Consumer<LuaValue>> callbacks = new ArrayList<>();

    public StreamLabs(String socketToken) throws URISyntaxException
    {
        socket = IO.socket("https://sockets.streamlabs.com?token=" + socketToken);
        socket
                .on("connect", args -> connected = true)
                .on("event", args -> {
                    // Only the first argument is read and cast to JSONObject; the conversion runs
                    // once per event, so all callbacks receive the same table.
                    JSONObject object = (JSONObject) args[0];
                    OnActionStuff.instance.luaThread.execute(() -> {
                        LuaValue luaObject = JsonUtil.toLuaTable(object);
                        callbacks.forEach(luaValueConsumer -> luaValueConsumer.accept(luaObject));
                    });
                    OnActionStuff.instance.logger.info(object.toString());
                })
                .on("disconnect", args -> connected = false);
        socket.connect();
    }
}
