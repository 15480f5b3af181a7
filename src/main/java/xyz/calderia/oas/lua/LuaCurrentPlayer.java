/*
 * Lua function that builds a fresh table on every call exposing sendMessage, isDead and getPos, so
 * scripts get a player handle whose functions run only when invoked.
 */
package xyz.calderia.oas.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;
import xyz.calderia.oas.universal.lua.LuaGetPos;

class LuaCurrentPlayer extends ZeroArgFunction
{
    @Override
    public LuaValue call()
    {
        LuaValue luaCurrentPlayer = new LuaTable(0, 3);
        luaCurrentPlayer.set("sendMessage", new LuaSendMessageFunction());
        luaCurrentPlayer.set("isDead", new LuaIsDead());
        luaCurrentPlayer.set("getPos", new LuaGetPos());
        return luaCurrentPlayer;
    }
}
