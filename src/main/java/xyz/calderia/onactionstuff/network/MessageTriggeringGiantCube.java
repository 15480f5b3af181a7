/*
 * Carries one int count across the network, written by toBytes and read by fromBytes as a
 * four-byte integer; an instance made with the empty constructor holds 0 until fromBytes runs.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageTriggeringGiantCube implements IMessage {
    public int count;

    @SuppressWarnings("unused")
    public MessageTriggeringGiantCube() {
    }

    public MessageTriggeringGiantCube(int count) {
        this.count = count;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        count = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(count);
    }
}
