/*
 * Lua function taking (item, count, damage, nbt) and returning the NBT text of an item-entity tag
 * shaped {Item:{id, Count, Damage, tag}}. Errors are reported as chat text to field_71439_g and
 * yield nil.
 */
package xyz.calderia.oas.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.util.LogUtils;

public class LuaGenerateItemEntityNBT extends VarArgFunction
{

    @Override
    public Varargs invoke(Varargs args)
    {
        // A nil first argument falls through to the error at the end; a non-nil non-string one is
        // caught just below.
        if (args.arg(1).neq_b(LuaValue.NIL))
        {
            String item = args.arg(1).toString();
            if (args.arg(1).type() != LuaValue.TSTRING)
            {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - LuaGenerateItemEntityNBT requires Item descriptor."));
                return LuaValue.NIL;
            } else
            {
                // Missing count and damage default to 1 and 0, so ("minecraft:stone") gives Count
                // 1, Damage 0 and tag {}.
                int count = (args.arg(2).neq_b(LuaValue.NIL)) ? args.arg(2).toint() : 1;
                int damage = (args.arg(3).neq_b(LuaValue.NIL)) ? args.arg(3).toint() : 0;
                NBTTagCompound tag;
                try
                {
                    // A missing NBT argument parses "{}", giving an empty tag.
                    tag = JsonToNBT.func_180713_a((args.arg(4).neq_b(LuaValue.NIL)) ? args.arg(4).toString() : "{}");
                } catch (NBTException e)
                {
                    // Malformed NBT is reported and replaced by an empty compound; the item tag is
                    // still built and returned.
                    tag = new NBTTagCompound();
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
                return LuaValue.valueOf(outerRetData.toString());
            }
        }
        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - LuaGenerateItemEntityNBT requires Item descriptor."));
        return LuaValue.NIL;
    }
}
