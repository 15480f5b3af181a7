// Stand-in for Minecraft 1.12.2's RecipeFireworks: a firework star from gunpowder, dyes and an optional
// shape, glowstone and diamond, or a rocket from paper, 1 to 3 gunpowder and stars. As in the game, the
// result is worked out when a grid is matched, and the crafting result is a copy of the last match's.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.RegistryManager;

public class RecipeFireworks implements IRecipe {
    private static final int[] DYE_COLORS = {1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603,
            4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320};

    private ItemStack result = ItemStack.field_190927_a;

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        result = craft(inv);
        return !result.func_190926_b();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return result.func_77946_l();
    }

    private static ItemStack craft(InventoryCrafting inv) {
        int gunpowder = 0;
        int paper = 0;
        int shapes = 0;
        byte type = 0;
        boolean flicker = false;
        boolean trail = false;
        List<Integer> colors = new ArrayList<>();
        ListBinaryTag explosions = ListBinaryTag.empty();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) {
                continue;
            }
            switch (stack.func_77973_b().toString()) {
                case "minecraft:gunpowder": gunpowder++; break;
                case "minecraft:paper": paper++; break;
                case "minecraft:dye": colors.add(DYE_COLORS[stack.func_77960_j() & 15]); break;
                case "minecraft:glowstone_dust": flicker = true; break;
                case "minecraft:diamond": trail = true; break;
                case "minecraft:fire_charge": type = 1; shapes++; break;
                case "minecraft:gold_nugget": type = 2; shapes++; break;
                case "minecraft:skull": type = 3; shapes++; break;
                case "minecraft:feather": type = 4; shapes++; break;
                case "minecraft:firework_charge":
                    if (stack.func_77942_o()) {
                        // A star whose tag lacks Explosion still adds an empty explosion here,
                        // where Minecraft skips such a star.
                        explosions = explosions.add(stack.func_77978_p().func_74775_l("Explosion").tag);
                    }
                    break;
                default: return ItemStack.field_190927_a;
            }
        }
        NBTTagCompound tag = new NBTTagCompound();
        if (paper == 1 && gunpowder >= 1 && gunpowder <= 3 && colors.isEmpty() && shapes == 0 && !flicker && !trail) {
            CompoundBinaryTag fireworks = CompoundBinaryTag.empty().putByte("Flight", (byte) gunpowder);
            if (explosions.size() > 0) {
                fireworks = fireworks.put("Explosions", explosions);
            }
            tag.tag = tag.tag.put("Fireworks", fireworks);
            return withTag("minecraft:fireworks", 3, tag);
        }
        // This is the last accepted grid. Minecraft also takes one star with dyes and adds the
        // dyes as its fade colours, but this stub turns that grid down.
        if (paper == 0 && gunpowder == 1 && explosions.size() == 0 && !colors.isEmpty() && shapes <= 1) {
            CompoundBinaryTag explosion = CompoundBinaryTag.empty()
                    .putIntArray("Colors", colors.stream().mapToInt(Integer::intValue).toArray()).putByte("Type", type);
            if (flicker) {
                explosion = explosion.putByte("Flicker", (byte) 1);
            }
            if (trail) {
                explosion = explosion.putByte("Trail", (byte) 1);
            }
            tag.tag = tag.tag.put("Explosion", explosion);
            return withTag("minecraft:firework_charge", 1, tag);
        }
        return ItemStack.field_190927_a;
    }

    private static ItemStack withTag(String item, int count, NBTTagCompound tag) {
        ItemStack result = new ItemStack(RegistryManager.ACTIVE.getRegistry(Item.class).getValue(new ResourceLocation(item)), count, 0);
        result.func_77982_d(tag);
        return result;
    }
}
