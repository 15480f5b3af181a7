/*
 * Builds a new table on each call, sized for its three function entries.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;

/**
 * Gets current player object.
 */
class LuaCurrentPlayer extends ZeroArgFunction {
    @Override
    public LuaValue call() {
        // Each entry is a fresh function object; the table stores functions, not player data, so
        // values are read when Lua calls them.
        LuaValue luaCurrentPlayer = new LuaTable(0, 3);

        luaCurrentPlayer.set("sendMessage", new LuaSendMessageFunction());
        luaCurrentPlayer.set("isDead", new LuaIsDead());
        luaCurrentPlayer.set("getPos", new LuaGetPos());

        return luaCurrentPlayer;
    }
}
