/*
 * An empty packet whose type alone asks the server to run the cube action for the sender, so
 * nothing is written or read.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageTriggerCube implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {

    }
}
