/*
 * Runs a Lua function after a delay without blocking the caller. The wait happens on the scheduled
 * executor, and the call is then handed to the Lua thread.
 */
package xyz.calderia.oas.universal.lua;

import java.util.concurrent.TimeUnit;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TwoArgFunction;
import xyz.calderia.oas.universal.util.OASThreads;

/**
 * Delays a function for the given number of milliseconds.
 */
class LuaDelayedExecution extends TwoArgFunction {
    @Override
    public LuaValue call(LuaValue function, LuaValue delay) {
        // Delay is read with tolong, so a fractional value such as 250.9 becomes 250 ms.
        OASThreads.scheduledThread.schedule(() -> {
            // The scheduler only waits; the call itself is passed to the Lua thread.
            OASThreads.luaThread.execute(() -> {
                function.call();
            });
        }, delay.tolong(), TimeUnit.MILLISECONDS);

        return null;
    }
}
