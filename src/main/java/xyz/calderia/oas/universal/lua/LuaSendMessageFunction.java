/*
 * Lua function that, for a string argument, hands func_152344_a a task sending that text as a
 * TextComponentString. Other argument types do nothing, and the function always returns null.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.OneArgFunction;

class LuaSendMessageFunction extends OneArgFunction {
    @Override
    public LuaValue call(LuaValue arg) {
        if (arg.type() == LuaValue.TSTRING) {
            // The string is taken now, so the task holds a plain Java value rather than the Lua
            // argument.
            String value = arg.toString();
            Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(value)));
        }

        return null;
    }
}
