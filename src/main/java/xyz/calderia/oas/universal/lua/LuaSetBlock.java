/*
 * Lua-callable function that gathers a block placement request from loosely ordered arguments and
 * sends it to the server through Network.sendSetBlockToServer. Arguments are read left to right
 * and matched by Lua type: an optional number, an optional table, a required string, an optional
 * number, then an optional string. Values that are not given fall back to defaults taken from the
 * local player.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.Varargs;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.VarArgFunction;
import xyz.calderia.oas.universal.extern.Network;
import xyz.calderia.oas.universal.util.LogUtils;

// Set a block. Optionally specify dimension and xyz location.
// Call with lua: mc.setBlock(100, {x=0,y=0,z=0}, "minecraft:grass")
class LuaSetBlock extends VarArgFunction
{
	@Override
	public Varargs invoke(Varargs args)
	{
		final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		
		int dimension = player.field_71093_bK; //assume current dimension
		// The player's coordinates are doubles, so this BlockPos constructor floors them to the
		// block the player occupies.
		BlockPos blockPos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v); //assume current pos
		String blockId;
		int meta = 0;
		NBTTagCompound compound = null;

		// Index of the next unread argument; luaj numbers arguments from 1, and reading past the
		// end yields nil, whose type fails every check below.
		int currentArg = 1;

		// A leading number is always taken as the dimension, so meta can only follow the block id;
		// setBlock("minecraft:stone", 2) keeps the current dimension and position and uses meta 2.
		if(args.arg(currentArg).type() == LuaValue.TNUMBER)
		{
			dimension = args.arg(currentArg).toint();
			currentArg++;
		}

		if(args.arg(currentArg).type() == LuaValue.TTABLE)
		{
			final LuaValue arg = args.arg(currentArg);
			// luaj's toint gives 0 for a missing key, so {x=5} targets 5, 0, 0.
			blockPos = new BlockPos(arg.get("x").toint(), arg.get("y").toint(), arg.get("z").toint());
			currentArg++;
		}
		
		if(args.arg(currentArg).type() != LuaValue.TSTRING) {
			Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Call to setBlock requires Block Identifier."));
			return NONE;
		}
		blockId = args.arg(currentArg).toString();
		currentArg++;
		
		if(args.arg(currentArg).type() == LuaValue.TNUMBER)
		{
			meta = args.arg(currentArg).toint();
			currentArg++;
		}
				
		if(args.arg(currentArg).type() == LuaValue.TSTRING) {
			try {
				compound = JsonToNBT.func_180713_a(args.arg(currentArg).toString());
			} catch (NBTException e) {
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("LUA Error - Malformed JSON for NBT."));
				LogUtils.error("LUA Error: ", e);
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("See console for further details."));
			}
		} else if(args.arg(currentArg).type() == LuaValue.TTABLE) {
			//TODO: Make setting blocks from tables work
		}
		
		Network.sendSetBlockToServer.apply(new Network.MessageSetBlockContainer(dimension, blockPos, blockId, meta, compound));

		return NONE;
	}
}
