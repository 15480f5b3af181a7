/*
 * Lua function taking (name, callback). For a string name it sends MessagePrimeSkin to the server
 * and, on networkThread, appends a task to the list stored under that name in
 * OASThreads.skinPrimedCallbackLists; that task later queues callback onto luaThread. Non-string
 * names do nothing.
 */
package xyz.calderia.oas.lua;

import java.util.ArrayList;
import java.util.List;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TwoArgFunction;
import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.v112.network.MessagePrimeSkin;

class LuaPrimeSkinCache extends TwoArgFunction
{

    @Override
    public LuaValue call(LuaValue name, LuaValue callback)
    {
        if (name.type() == LuaValue.TSTRING)
        {
            final MessagePrimeSkin message = new MessagePrimeSkin(name.toString());
            OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(message);
            OnActionStuff.instance.networkThread.execute(() -> {
                List<Runnable> callbackList = OASThreads.skinPrimedCallbackLists.computeIfAbsent(message.getName(), k -> new ArrayList<>());
                callbackList.add(() -> OnActionStuff.instance.luaThread.execute(callback::invoke));
            });
        }
        return null;
    }
}
