/*
 * Lua function returning true when field_71439_g is null or its field_70128_L flag is set, and
 * false otherwise.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;

class LuaIsDead extends ZeroArgFunction {
    @Override
    public LuaValue call() {
        if (Minecraft.func_71410_x().field_71439_g == null) {
            // A player that does not exist yet counts as dead.
            return LuaValue.TRUE;
        }
        // Reached only when the field is non-null, so the flag read is safe from a null
        // dereference.
        if (Minecraft.func_71410_x().field_71439_g.field_70128_L) {
            return LuaValue.TRUE;
        } else {
            return LuaValue.FALSE;
        }
    }
}
