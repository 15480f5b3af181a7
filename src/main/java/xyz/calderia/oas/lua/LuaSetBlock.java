/*
 * Lua function that reads optional positional arguments in a fixed order, [dimension] [{x,y,z}]
 * blockId [meta] [nbt string], and sends a MessageSetBlock to the server. Dimension and position
 * default to the player's own.
 */
package xyz.calderia.oas.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.util.LogUtils;
import xyz.calderia.oas.v112.network.MessageSetBlock;

class LuaSetBlock extends VarArgFunction
{

    @Override
    public Varargs invoke(Varargs args)
    {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        int dimension = player.field_71093_bK;
        // Player coordinates are doubles; BlockPos floors them to the containing block.
        BlockPos blockPos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        int meta = 0;
        NBTTagCompound compound = null;
        // argID advances only when an optional argument matches its type, so each later check
        // looks at the next unused position.
        int argID = 1;

        if (args.arg(argID).type() == LuaValue.TNUMBER)
        {
            dimension = args.arg(argID).toint();
            argID++;
        }
        if (args.arg(argID).type() == LuaValue.TTABLE)
        {
            LuaValue arg = args.arg(argID);
            // Coordinates are truncated with toint. For example, setBlock(-1, {x=0,y=64,z=0},
            // "minecraft:wool", 14) gives dimension -1, position 0,64,0 and meta 14.
            blockPos = new BlockPos(arg.get("x").toint(), arg.get("y").toint(), arg.get("z").toint());
            argID++;
        }
        // Without a string id nothing is sent.
        if (args.arg(argID).type() != LuaValue.TSTRING)
        {
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Call to setBlock requires Block Identifier."));
            return NONE;
        }
        String blockId = args.arg(argID).toString();
        argID++;
        if (args.arg(argID).type() == LuaValue.TNUMBER)
        {
            meta = args.arg(argID).toint();
            argID++;
        }
        if (args.arg(argID).type() == LuaValue.TSTRING)
        {
            try
            {
                // If parsing fails, compound stays null and the message is still sent with that
                // null compound.
                compound = JsonToNBT.func_180713_a(args.arg(argID).toString());
            } catch (NBTException e)
            {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Malformed JSON for NBT."));
                LogUtils.error("LUA Error: ", e);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for further details."));
            }
        } else if (args.arg(argID).type() == LuaValue.TTABLE)
        {
            // NBT given as a table is not handled
        }
        OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(new MessageSetBlock(dimension, blockPos, blockId, meta, compound));
        return NONE;
    }
}
