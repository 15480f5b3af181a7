/*
 * Carries a player name used to prime a head, both from client to server and from the server to
 * every client, framed as an int UTF-8 byte count followed by the bytes.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessagePrimeHead implements IMessage {
    public String username;

    /**
     * Forge creates each received instance through this constructor before fromBytes fills in
     * username.
     */
    @SuppressWarnings("unused")
    public MessagePrimeHead() {
    }

    public MessagePrimeHead(String username) {
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The length is a byte count, so multi-byte names read back whole.
        final int usernameLength = buf.readInt();
        username = buf.readCharSequence(usernameLength, StandardCharsets.UTF_8).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(username.getBytes(StandardCharsets.UTF_8).length);
        buf.writeCharSequence(username, StandardCharsets.UTF_8);
    }
}
