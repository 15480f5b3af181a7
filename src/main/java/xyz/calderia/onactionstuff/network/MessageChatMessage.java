/*
 * Carries chat text from client to server, encoded as an int holding the UTF-8 byte count followed
 * by those UTF-8 bytes.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageChatMessage implements IMessage {
    public String message;

    @SuppressWarnings("unused")
    public MessageChatMessage() {
    }

    public MessageChatMessage(String message) {
        this.message = message;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The prefix counts bytes, not characters: "héllo" has 5 characters but goes out as 6
        // bytes, and reading exactly 6 bytes back restores it.
        final int messageLength = buf.readInt();
        message = buf.readCharSequence(messageLength, StandardCharsets.UTF_8).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(message.getBytes(StandardCharsets.UTF_8).length);
        buf.writeCharSequence(message, StandardCharsets.UTF_8);
    }
}
