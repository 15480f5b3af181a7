/*
 * Lua function reporting the StreamLabs.connected flag as a Lua boolean, read at each call so it
 * reflects the flag's current value.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;
import xyz.calderia.oas.universal.integration.StreamLabs;

public class LuaStreamLabsIsConnected extends ZeroArgFunction
{
    @Override
    public LuaValue call()
    {
        return StreamLabs.connected ? TRUE : FALSE;
    }
}
