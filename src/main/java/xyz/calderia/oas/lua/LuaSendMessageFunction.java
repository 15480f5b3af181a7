/*
 * Lua function that shows a string argument as chat text to field_71439_g, deferred through
 * func_152344_a rather than run on the calling thread; non-string arguments are ignored.
 */
package xyz.calderia.oas.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.OneArgFunction;

class LuaSendMessageFunction extends OneArgFunction
{
    @Override
    public LuaValue call(LuaValue arg)
    {
        if (arg.type() == LuaValue.TSTRING)
        {
            String value = arg.toString();
            Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(value)));
        }
        return null;
    }
}
