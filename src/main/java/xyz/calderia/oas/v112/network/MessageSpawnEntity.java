/*
 * Carries an entity spawn request: dimension, a double-precision position and an optional NBT
 * compound. It writes an int, three doubles, a boolean flag and, when the flag is true, the
 * compressed compound, and reads them back in the same order.
 */
package xyz.calderia.oas.v112.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageSpawnEntity implements IMessage {

    private int dimension;
    private Vec3d pos;
    private NBTTagCompound tagCompound;

    public MessageSpawnEntity() { }

    public MessageSpawnEntity(int dimension, Vec3d pos, NBTTagCompound tagCompound) {
        setDimension(dimension);
        setPos(pos);
        setTagCompound(tagCompound);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        setDimension(buf.readInt());
        setPos(new Vec3d(
            buf.readDouble(),
            buf.readDouble(),
            buf.readDouble()
        ));
        NBTTagCompound compound = null;
        // When the flag is false no NBT follows and tagCompound keeps its value, which is null for
        // a message built by the no-arg constructor.
        boolean haveTag = buf.readBoolean();
        if (haveTag) {
            try {
                // Reading is bounded by the size tracker; on IOException the trace is printed and
                // the message keeps a null compound.
                compound = CompressedStreamTools.func_152456_a(
                    new ByteBufInputStream(buf),
                    new NBTSizeTracker(2097152L)
                );
            } catch (IOException e) {
                e.printStackTrace();
            }
            setTagCompound(compound);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(getDimension());
        // Coordinates go out as full doubles, so fractional positions survive, unlike the int
        // block positions in MessageSetBlock.
        buf.writeDouble(getPos().field_72450_a);
        buf.writeDouble(getPos().field_72448_b);
        buf.writeDouble(getPos().field_72449_c);

        // The flag is written first so the reader knows whether to expect NBT bytes; a null
        // compound costs one byte.
        if (getTagCompound() == null) {
            buf.writeBoolean(false);
        }
        else {
            buf.writeBoolean(true);
            try {
                CompressedStreamTools.func_74800_a(
                    getTagCompound(),
                    new ByteBufOutputStream(buf)
                );
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int getDimension() {
        return dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public Vec3d getPos() {
        return pos;
    }

    public void setPos(Vec3d pos) {
        this.pos = pos;
    }

    public NBTTagCompound getTagCompound() {
        return tagCompound;
    }

    public void setTagCompound(NBTTagCompound tagCompound) {
        this.tagCompound = tagCompound;
    }
}
