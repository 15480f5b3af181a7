/*
 * Carries a block placement request: dimension, integer position, block registry name, meta value
 * and an optional NBT compound. toBytes writes them as an int dimension, three int coordinates, a
 * long name length plus the name bytes, an int meta, a boolean flag and, when the flag is true,
 * the compressed compound; fromBytes must read them in the same order.
 */
package xyz.calderia.oas.v112.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageSetBlock implements IMessage {

    private int dimension;
    private BlockPos pos;
    private String blockRegistry;
    private int blockMeta;
    private NBTTagCompound tagCompound;

    public MessageSetBlock() { }

    public MessageSetBlock(int dimension, BlockPos pos, String blockRegistry, int blockMeta, NBTTagCompound tagCompound) {
        setDimension(dimension);
        setPos(pos);
        setBlockRegistry(blockRegistry);
        setBlockMeta(blockMeta);
        setTagCompound(tagCompound);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        setDimension(buf.readInt());
        setPos(new BlockPos(
            buf.readInt(),
            buf.readInt(),
            buf.readInt()
        ));
		
        // Same length guard as the name messages: a negative count or one past the readable bytes
        // throws, so a count of 20 with 12 bytes left is rejected before the array is made.
        long blockRegistrySize = buf.readLong();
        if (blockRegistrySize < 0 || blockRegistrySize > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Block registry name length " + blockRegistrySize + " exceeds the " + buf.readableBytes() + " readable bytes");
        }
        final byte[] blockRegistryBytes = new byte[(int) blockRegistrySize];
        buf.readBytes(blockRegistryBytes);
        setBlockRegistry(new String(blockRegistryBytes).intern());
        setBlockMeta(buf.readInt());

        NBTTagCompound compound = null;
        // The flag says whether compressed NBT follows; when it is false the compound keeps its
        // value, which is null for an instance built by the no-arg constructor.
        boolean haveTag = buf.readBoolean();
        if (haveTag) {
            try {
                // The size tracker caps how much the read may consume; an IOException is only
                // printed, leaving compound null so the message still arrives with no tag.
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
        buf.writeInt(getPos().func_177958_n());
        buf.writeInt(getPos().func_177956_o());
        buf.writeInt(getPos().func_177952_p());
        // Encoded with the platform default charset, matching how fromBytes decodes it.
        final byte[] blockRegistryBytes = this.getBlockRegistry().getBytes();
        buf.writeLong(blockRegistryBytes.length);
        buf.writeBytes(blockRegistryBytes);
        buf.writeInt(getBlockMeta());
		
        // A null compound is sent as just the false flag with no NBT bytes, matching the read
        // side.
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

    public BlockPos getPos() {
        return pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }

    public String getBlockRegistry() {
        return blockRegistry;
    }

    public void setBlockRegistry(String blockRegistry) {
        this.blockRegistry = blockRegistry;
    }

    public int getBlockMeta() {
        return blockMeta;
    }

    public void setBlockMeta(int blockMeta) {
        this.blockMeta = blockMeta;
    }

    public NBTTagCompound getTagCompound() {
        return tagCompound;
    }

    public void setTagCompound(NBTTagCompound tagCompound) {
        this.tagCompound = tagCompound;
    }
}
