/*
 * Applies a MessageSpawnEntity on the server by building an entity from the sent compound at the
 * sent position, inside a runnable given to the target world.
 */
package xyz.calderia.oas.v112.network;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageSpawnEntityServerHandler implements IMessageHandler<MessageSpawnEntity, IMessage> {
	
    @Override
    public IMessage onMessage(MessageSpawnEntity message, MessageContext ctx) {
		
        final WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(message.getDimension());
        // A dimension for which no world is returned drops the message.
        if (world == null) {
            return null;
        }
		
        world.func_152344_a(() -> {
            final Entity entity = AnvilChunkLoader.func_186054_a(
                message.getTagCompound(),
                world,
                message.getPos().field_72450_a,
                message.getPos().field_72448_b,
                message.getPos().field_72449_c,
                true
            );
			
            // A null result, such as from a tag that yields no entity, is skipped; otherwise the
            // position is set again to the sent coordinates, passing the entity's own
            // field_70177_z and field_70125_A back unchanged.
            if (entity != null) {
                entity.func_70012_b(
					message.getPos().field_72450_a,
					message.getPos().field_72448_b,
					message.getPos().field_72449_c,
					entity.field_70177_z,
					entity.field_70125_A
				);
			}
        });
        return null;
    }
}
