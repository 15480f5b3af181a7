/*
 * Lua function returning true when field_71439_g is null or its field_70128_L flag is set, and
 * false otherwise.
 */
package xyz.calderia.oas.lua;

import net.minecraft.client.Minecraft;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;

class LuaIsDead extends ZeroArgFunction
{
    @Override
    public LuaValue call()
    {
        if (Minecraft.func_71410_x().field_71439_g == null)return LuaValue.TRUE;
        if (Minecraft.func_71410_x().field_71439_g.field_70128_L) return LuaValue.TRUE;
        return LuaValue.FALSE;
    }
}
