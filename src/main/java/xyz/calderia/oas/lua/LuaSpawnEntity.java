/*
 * Lua function that reads optional positional arguments in order, [dimension] [{x,y,z}] entityId
 * [nbt string], and sends a MessageSpawnEntity to the server. Dimension and position default to
 * the player's, and the entity id is always written into the NBT.
 */
package xyz.calderia.oas.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.util.LogUtils;
import xyz.calderia.oas.v112.network.MessageSpawnEntity;

class LuaSpawnEntity extends VarArgFunction
{

    @Override
    public Varargs invoke(Varargs args)
    {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        int dimension = player.field_71093_bK;
        // Unlike setBlock, the position keeps fractional coordinates.
        Vec3d pos = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        // Starts empty rather than null, so the id can be written below even when no NBT was given
        // or parsing failed.
        NBTTagCompound compound = new NBTTagCompound();
        int argID = 1;

        if (args.arg(argID).type() == LuaValue.TNUMBER)
        {
            dimension = args.arg(argID).toint();
            argID++;
        }
        if (args.arg(argID).type() == LuaValue.TTABLE)
        {
            LuaValue arg = args.arg(argID);
            // For example, spawnEntity({x=0.5,y=70,z=0.5}, "minecraft:pig", "{NoAI:1b}") keeps the
            // player's dimension and sends position 0.5,70,0.5.
            pos = new Vec3d(arg.get("x").todouble(), arg.get("y").todouble(), arg.get("z").todouble());
            argID++;
        }
        if (args.arg(argID).type() != LuaValue.TSTRING)
        {
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Call to spawnEntity requires Entity Identifier."));
            return NONE;
        }
        String entityId = args.arg(argID).toString();
        argID++;
        if (args.arg(argID).type() == LuaValue.TSTRING)
        {
            try
            {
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
        // Written after parsing under the key "id", so any id key supplied in the NBT string gives
        // way to entityId.
        compound.func_74778_a("id", entityId);
        OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(new MessageSpawnEntity(dimension, pos, compound));
        return NONE;
    }
}
