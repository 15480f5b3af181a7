/*
 * Lua library loader that builds the "oas" table of nine entries and installs it as a global and,
 * when package exists, in package.loaded. Most entries are function objects run when Lua calls
 * them. currentPlayer and streamlabs instead hold what their call() returns.
 */
package xyz.calderia.oas.universal.lua;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TwoArgFunction;

/**
 * Lua library that exposes the "oas" table.
 */
public class LuaOAS extends TwoArgFunction {
    @Override
    public LuaValue call(LuaValue modname, LuaValue env) {
        LuaValue luaOAS = new LuaTable(0, 9);

        // currentPlayer holds the table built now at load time, not a function, so Lua reads it as
        // oas.currentPlayer.
        luaOAS.set("currentPlayer", new LuaCurrentPlayer().call());
        luaOAS.set("delayedExecution", new LuaDelayedExecution());
        luaOAS.set("setBlock", new LuaSetBlock());
        luaOAS.set("streamlabs", new LuaStreamLabs().call());
        luaOAS.set("primeSkinCache", new LuaPrimeSkinCache());
        luaOAS.set("generateFireworksEntityNBT", new LuaGenerateFireworksEntityNBT());
        luaOAS.set("spawnEntity", new LuaSpawnEntity());
        luaOAS.set("consoleLog", new LuaConsoleLog());
        luaOAS.set("generateItemEntityNBT", new LuaGenerateItemEntityNBT());

        env.set("oas", luaOAS);
        // The package.loaded entry is set only when package is present, which lets require("oas")
        // return this same table.
        if (!env.get("package").isnil()) env.get("package").get("loaded").set("oas", luaOAS);

        return luaOAS;
    }
}
