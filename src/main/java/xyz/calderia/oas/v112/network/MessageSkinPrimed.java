/*
 * Carries a name in both directions: a client sends it to say a skin is loaded, and the server
 * sends it to requesters once every player has replied. The wire form is a long byte count
 * followed by the bytes.
 */
package xyz.calderia.oas.v112.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageSkinPrimed implements IMessage {
    private String name;

    public MessageSkinPrimed() { }

    public MessageSkinPrimed(String name) {
        this.name = name;
    }
	
    @Override
    public void fromBytes(ByteBuf buf) {
        long nameLen = buf.readLong();
        // Negative or oversized counts throw before the array is allocated.
        if (nameLen < 0 || nameLen > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Name length " + nameLen + " exceeds the " + buf.readableBytes() + " readable bytes");
        }
        final byte[] nameBytes = new byte[(int) nameLen];

        buf.readBytes(nameBytes);

        this.name = new String(nameBytes).intern();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        final byte[] nameBytes = this.name.getBytes();
        buf.writeLong(nameBytes.length);
        buf.writeBytes(nameBytes);
    }
	
    public String getName() {
        return name;
    }
}
