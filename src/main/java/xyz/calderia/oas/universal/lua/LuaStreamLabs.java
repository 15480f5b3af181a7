/*
 * Lua-callable loader that logs its use and returns a table exposing registerCallback and
 * isConnected; each call builds a fresh table holding fresh function objects.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;
import xyz.calderia.oas.universal.util.LogUtils;

// Initialize Streamlabs. Returns a table with associated functions.
class LuaStreamLabs extends ZeroArgFunction
{
    @Override
    public LuaValue call()
    {
        LogUtils.info("Streamlabs Lua loaded.");

        final LuaValue streamLabs = new LuaTable(0, 1);
        streamLabs.set("registerCallback", new LuaStreamLabsRegisterCallback());
        streamLabs.set("isConnected", new LuaStreamLabsIsConnected());

        return streamLabs;
    }
}
