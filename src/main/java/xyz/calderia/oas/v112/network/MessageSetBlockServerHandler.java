/*
 * Applies a MessageSetBlock on the server: it looks up the world for the dimension, then hands the
 * placement to that world as a runnable. Inside, the registry name is turned into a block, the
 * placement check must return true, the state built from the meta value is set, and a sent
 * compound is loaded into any tile entity now at that position.
 */
package xyz.calderia.oas.v112.network;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageSetBlockServerHandler implements IMessageHandler<MessageSetBlock, IMessage> {
	
    @Override
    public IMessage onMessage(MessageSetBlock message, MessageContext ctx) {
		
        final WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(message.getDimension());
        // An unknown dimension yields no world, so the message is dropped.
        if (world == null) {
            return null;
        }
		
        world.func_152344_a(() -> {
            final Block block = Block.func_149684_b(message.getBlockRegistry());
			
            if (block != null && world.func_190527_a(block,
				message.getPos(),
				true,
				EnumFacing.DOWN,
				null
			)) {
				world.func_175656_a(
					message.getPos(),
					block.func_176203_a(message.getBlockMeta())
				);
				if (message.getTagCompound() != null) {
					TileEntity tileEntity = world.func_175625_s(message.getPos());
					if (tileEntity != null) {
					tileEntity.func_145839_a(message.getTagCompound());
					}
				}
			}
		});
        return null;
    }
}
