// Stand-in for Minecraft 1.12.2's EntityPlayer: name, game profile, inventory and the chat shown to it.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    private final GameProfile profile;
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public List<String> chat = new CopyOnWriteArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        id = "minecraft:player";
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public String func_70005_c_() {
        return profile.getName();
    }

    /**
     * Never fails for a non-empty stack here, unlike Minecraft's inventory, which can be full.
     */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    public void func_145747_a(ITextComponent component) {
        chat.add(component.func_150260_c());
    }

    @Override
    public String toString() {
        return func_70005_c_() + " in " + field_71093_bK + " at " + field_70165_t + "," + field_70163_u + "," + field_70161_v
                + (field_70128_L ? " dead" : "") + ", inventory " + field_71071_by.items;
    }
}
