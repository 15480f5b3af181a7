/*
 * Lua function that logs its single argument's string form and returns null to Lua.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.OneArgFunction;
import xyz.calderia.oas.universal.util.LogUtils;

/**
 * Logs to console
 */
class LuaConsoleLog extends OneArgFunction {
    @Override
    public LuaValue call(LuaValue arg) {
        LogUtils.info(arg.toString());

        return null;
    }
}
