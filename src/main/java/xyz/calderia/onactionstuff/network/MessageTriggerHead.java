/*
 * Carries the player name whose head should be produced, from client to server, framed as an int
 * UTF-8 byte count followed by the bytes.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import xyz.calderia.onactionstuff.OnActionStuffMod;

public class MessageTriggerHead implements IMessage {
    public String username;

    /**
     * Forge builds each received packet through this constructor before fromBytes runs, so every
     * incoming head packet logs this line first.
     */
    public MessageTriggerHead() {
        OnActionStuffMod.logger.warn("New empty head packet.");
    }

    /**
     * Used by the sending side, which logs the requested name.
     */
    public MessageTriggerHead(String username) {
        this.username = username;
        OnActionStuffMod.logger.warn("New head packet for " + username + ".");
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        final int usernameLength = buf.readInt();
        this.username = buf.readCharSequence(usernameLength, StandardCharsets.UTF_8).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(username.getBytes(StandardCharsets.UTF_8).length);
        buf.writeCharSequence(username, StandardCharsets.UTF_8);
    }
}
