// Stand-in for Minecraft 1.12.2's firework rocket: its flight time follows the rocket item's Flight.
package net.minecraft.entity.item;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFireworkRocket extends Entity {
    private static final Random RANDOM = new Random();

    /**
     * Sets no motion, unlike Minecraft, which gives the rocket a small random sideways speed and
     * 0.05 upward.
     */
    public EntityFireworkRocket(World world, double x, double y, double z, ItemStack givenItem) {
        super(world);
        id = "minecraft:fireworks_rocket";
        func_70012_b(x, y, z, 0, 0);
        int flight = 1;
        if (!givenItem.func_190926_b() && givenItem.func_77942_o()) {
            data.func_74782_a("FireworksItem", givenItem.func_77955_b(new NBTTagCompound()));
            flight += givenItem.func_77978_p().func_74775_l("Fireworks").func_74771_c("Flight");
        }
        data.func_74768_a("Life", 0);
        data.func_74768_a("LifeTime", 10 * flight + RANDOM.nextInt(6) + RANDOM.nextInt(7));
    }
}
