/*
 * Builds the NBT string for a dropped item entity from Lua arguments: item id (required, must be a
 * string), count defaulting to 1, damage defaulting to 0, and NBT text defaulting to "{}". The
 * values are nested as id, Count, Damage and tag inside an Item compound. A missing or non-string
 * id is reported with a TextComponentString and returns nil. Malformed NBT text is reported the
 * same way and logged, and an empty tag is used.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.universal.util.LogUtils;

/**
 * Generates an NBT object for a spawned EntityItem
 * Note: follows same calling convention as Minecraft give command.
 */
public class LuaGenerateItemEntityNBT extends VarArgFunction {
    @Override
    public Varargs invoke(Varargs args) {
        // Any non-nil first argument enters this branch; a non-string one is rejected just below.
        if (args.arg(1).neq_b(LuaValue.NIL)) {
            String item = args.arg(1).toString();

            if (args.arg(1).type() != LuaValue.TSTRING) {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - LuaGenerateItemEntityNBT requires Item descriptor."));
                return LuaValue.NIL;
            }

            // Example: generateItemEntityNBT("minecraft:apple", 3) gives Count 3 and Damage 0, and
            // its tag is parsed from "{}".
            int count = args.arg(2).neq_b(LuaValue.NIL) ? args.arg(2).toint() : 1;

            int damage = args.arg(3).neq_b(LuaValue.NIL) ? args.arg(3).toint() : 0;

            NBTTagCompound tag;
            try {
                tag = JsonToNBT.func_180713_a(args.arg(4).neq_b(LuaValue.NIL) ? args.arg(4).toString() : "{}");
            } catch (NBTException e) {
                // Falls back to an empty compound, so output is still produced after a parse
                // error.
                tag = new NBTTagCompound();

                // Report the bad NBT instead of letting the exception crash the game.
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Malformed JSON for NBT."));
                LogUtils.error("LUA Error: ", e);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for further details."));
            }

            NBTTagCompound innerRetData = new NBTTagCompound();
            innerRetData.func_74778_a("id", item);
            innerRetData.func_74768_a("Count", count);
            innerRetData.func_74768_a("Damage", damage);
            innerRetData.func_74782_a("tag", tag);

            NBTTagCompound outerRetData = new NBTTagCompound();
            outerRetData.func_74782_a("Item", innerRetData);

            // Returns a Lua string, not a table, built from the outer compound.
            return LuaValue.valueOf(outerRetData.toString());
        }

        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - LuaGenerateItemEntityNBT requires Item descriptor."));
        return LuaValue.NIL;
    }
}
