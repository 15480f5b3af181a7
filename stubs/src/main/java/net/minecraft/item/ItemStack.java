// Stand-in for Minecraft 1.12.2's ItemStack: item, count, metadata and tag, written to NBT as the game does.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0, 0);
    private final Item item;
    private final int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack(Block block, int count) {
        this(Item.func_150898_a(block), count, 0);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    /**
     * A null item counts as not empty here; Minecraft also treats a null item and damage outside
     * -32768 to 65535 as empty.
     */
    public boolean func_190926_b() {
        return item == Items.field_190931_a || count <= 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : new NBTTagCompound(tag.tag);
        return copy;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        compound.func_74778_a("id", item.toString());
        compound.tag = compound.tag.putByte("Count", (byte) count).putShort("Damage", (short) meta);
        if (tag != null) {
            compound.func_74782_a("tag", tag);
        }
        return compound;
    }

    @Override
    public String toString() {
        return count + "x " + item + ":" + meta + (tag == null ? "" : " " + tag);
    }
}
