package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import xyz.calderia.onactionstuff.OnActionStuffMod;

public class MessageTriggerHead implements IMessage {
    public String username;

    public MessageTriggerHead() {
        OnActionStuffMod.logger.warn("New empty head packet.");
    }

    public MessageTriggerHead(String username) {
        this.username = username;
        OnActionStuffMod.logger.warn("New head packet for " + username + ".");
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        final int usernameLength = buf.readInt();
        this.username = buf.readCharSequence(usernameLength, Charset.defaultCharset()).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(username.getBytes().length);
        buf.writeCharSequence(username, Charset.defaultCharset());
    }
}
