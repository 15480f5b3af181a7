/*
 * Lua function that writes the string form of its one argument to the mod logger at info level.
 */
package xyz.calderia.oas.lua;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.OneArgFunction;

class LuaConsoleLog extends OneArgFunction
{

    @Override
    public LuaValue call(LuaValue arg)
    {
        OnActionStuff.instance.logger.info(arg.toString());
        return null;
    }
}
