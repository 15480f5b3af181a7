/*
 * Lua function taking (function, delay). After delay milliseconds on the scheduler thread, it
 * queues the function onto luaThread, so a delay of 1500 runs it about 1.5 seconds later.
 */
package xyz.calderia.oas.lua;

import java.util.concurrent.TimeUnit;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.TwoArgFunction;

class LuaDelayedExecution extends TwoArgFunction
{

    @Override
    public LuaValue call(LuaValue function, LuaValue delay)
    {
        OnActionStuff.instance.scheduledExecutorService.schedule(() -> {
            OnActionStuff.instance.luaThread.execute(() -> function.call());
        }, delay.tolong(), TimeUnit.MILLISECONDS);
        return null;
    }
}
