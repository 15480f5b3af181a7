package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessagePrimeHead implements IMessage {
    public String username;

    @SuppressWarnings("unused")
    public MessagePrimeHead() {
    }

    public MessagePrimeHead(String username) {
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        final int usernameLength = buf.readInt();
        username = buf.readCharSequence(usernameLength, Charset.defaultCharset()).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(username.getBytes().length);
        buf.writeCharSequence(username, Charset.defaultCharset());
    }
}
