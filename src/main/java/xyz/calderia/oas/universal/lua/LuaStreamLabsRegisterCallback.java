/*
 * Lua function that wraps a Lua callable in a Java lambda and appends it to the shared
 * StreamLabs.callbacks list.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.OneArgFunction;
import xyz.calderia.oas.universal.integration.StreamLabs;
import xyz.calderia.oas.universal.util.LogUtils;

// Register a callback to a Streamlabs event.
class LuaStreamLabsRegisterCallback extends OneArgFunction
{
    @Override
    public LuaValue call(LuaValue arg)
    {
        LogUtils.info("Callback registered.");
        // Each call adds a new entry, so registering the same function twice adds it twice; the
        // value handed to the lambda is passed on to the Lua function.
        StreamLabs.callbacks.add((o) -> {
            arg.invoke(o);
        });
        return null;
    }
}
