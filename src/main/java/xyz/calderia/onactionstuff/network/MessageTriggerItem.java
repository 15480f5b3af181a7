/*
 * Carries an item definition string from client to server, framed as an int byte count followed by
 * the text.
 */
package xyz.calderia.onactionstuff.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageTriggerItem implements IMessage {
  // Format: domain:item[:meta[:count]]
  String itemDef;

  @SuppressWarnings("unused")
  public MessageTriggerItem() {
  }

  public MessageTriggerItem(String itemDef) {
    this.itemDef = itemDef;
  }

  @Override
  public void fromBytes(ByteBuf buf) {
    final int itemDefLength = buf.readInt();
    // Both ends encode and decode with the platform default charset, and the length prefix is the
    // byte count under that charset.
    this.itemDef = buf.readCharSequence(itemDefLength, Charset.defaultCharset()).toString();
  }

  @Override
  public void toBytes(ByteBuf buf) {
    buf.writeInt(itemDef.getBytes().length);
    buf.writeCharSequence(itemDef, Charset.defaultCharset());
  }
}
