/*
 * Answers a server request by loading the named skin on the client and, once the load callback
 * fires, reporting back with a MessageSkinPrimed that carries the same name.
 */
package xyz.calderia.oas.v112.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.oas.v112.OnActionStuff;

public class MessagePrimeSkinClientHandler implements IMessageHandler<MessagePrimeSkin, IMessage> {
    @Override
    public IMessage onMessage(MessagePrimeSkin message, MessageContext ctx) {
		
        // Load the skin textures, then tell the server this client has them
        Minecraft.func_71410_x().func_152342_ad().func_152790_a(new GameProfile(null, message.getName()), (typeIn, location, profileTexture) -> {
			
            // The reply is sent from inside the callback, so the server only counts this client
            // once the callback has run, not when the request arrives.
            final MessageSkinPrimed response = new MessageSkinPrimed(message.getName());
            OnActionStuff.instance.NETWORK_INSTANCE.sendToServer(response);
		
        }, false);
        
		return null;
    }
}
