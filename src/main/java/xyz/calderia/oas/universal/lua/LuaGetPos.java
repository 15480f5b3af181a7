/*
 * Returns the player's three coordinates as a table with x, y and z keys. When field_71439_g is
 * null it returns nil instead, and the error text is sent later by a task on
 * runWhilePlayerExistsThread, since it cannot go through the null field now.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;
import xyz.calderia.oas.universal.util.OASThreads;

/**
 * Gets player position as a table of x, y, and z coordinates.
 */
public class LuaGetPos extends ZeroArgFunction {
    @Override
    public LuaValue call() {
        if (Minecraft.func_71410_x().field_71439_g == null) {
            // The task reads field_71439_g again when it runs, so the message relies on that field
            // being set by then.
            OASThreads.runWhilePlayerExistsThread.submit(() -> {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Accessing player before they exist."));
            });

            return LuaValue.NIL;
        }

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

        // The table is sized for its three hash entries and built anew on each call.
        LuaValue retData = new LuaTable(0, 3);
        retData.set("x", player.field_70165_t);
        retData.set("y", player.field_70163_u);
        retData.set("z", player.field_70161_v);

        return retData;
    }
}
