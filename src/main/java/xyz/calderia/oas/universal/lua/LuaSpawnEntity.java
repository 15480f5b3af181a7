/*
 * Lua-callable function that builds an entity spawn request and sends it to the server through
 * Network.sendSpawnEntityToServer. Arguments follow the same type-driven order as block placement:
 * an optional dimension number, an optional position table, a required entity id string, then an
 * optional NBT string. The id is always written into the NBT compound, which carries it to the
 * server alongside the dimension and position.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.universal.extern.Network;
import xyz.calderia.oas.universal.util.LogUtils;

// Spawns an entity. Use at your own risk.
// Call with lua: mc.spawnEntity(100, {x=0,y=0,z=0}, "minecraft:creeper", "{powered:1}")
class LuaSpawnEntity extends VarArgFunction
{
    @Override
    public Varargs invoke(Varargs args)
    {
        final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

        int dimension = player.field_71093_bK; //assume current dimension
        // Unlike block placement, the position stays as doubles, so an entity can be placed at
        // fractional coordinates such as x=0.5.
        Vec3d pos = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v); //assume current pos
        String entityId;
        // Starts as an empty tag rather than null, so the id can still be written when no NBT
        // string is given or parsing fails.
        NBTTagCompound compound = new NBTTagCompound();

        int currentArg = 1;

        if(args.arg(currentArg).type() == LuaValue.TNUMBER)
        {
            dimension = args.arg(currentArg).toint();
            currentArg++;
        }

        if(args.arg(currentArg).type() == LuaValue.TTABLE)
        {
            final LuaValue arg = args.arg(currentArg);
            pos = new Vec3d(arg.get("x").todouble(), arg.get("y").todouble(), arg.get("z").todouble());
            currentArg++;
        }

        if(args.arg(currentArg).type() != LuaValue.TSTRING) {
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Call to spawnEntity requires Entity Identifier."));
            return NONE;
        }

        entityId = args.arg(currentArg).toString();
        currentArg++;

        if(args.arg(currentArg).type() == LuaValue.TSTRING)
        {
            try
            {
                compound = JsonToNBT.func_180713_a(args.arg(currentArg).toString());
            }
            catch (NBTException e)
            {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Malformed JSON for NBT."));
                LogUtils.error("LUA Error: ", e);
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for further details."));
            }
        }
        else if(args.arg(currentArg).type() == LuaValue.TTABLE) {
            //TODO: Make setting compound from tables work
        }

        // Written after parsing, so it replaces any id inside the NBT string;
        // spawnEntity("minecraft:pig") sends a compound holding only id minecraft:pig.
        compound.func_74778_a("id", entityId);

        Network.sendSpawnEntityToServer.apply(new Network.MessageSpawnEntityContainer(dimension, pos, compound));

        return NONE;
    }
}
