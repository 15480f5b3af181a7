/*
 * On the server, gives the sending player an item described by a domain:item[:meta[:count]]
 * string, five seconds after the request. Senders are allowed through
 * ServerConfig.allowedSpawnItem or the global switch. The delayed task runs on the shared executor
 * and then passes the item grant to func_152344_a on the player's world object.
 */
package xyz.calderia.onactionstuff.network;

import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

import xyz.calderia.onactionstuff.OnActionStuffMod;
import xyz.calderia.onactionstuff.util.config.ServerConfig;

public class MessageTriggerItemHandler implements IMessageHandler<MessageTriggerItem, IMessage> {
    @Override
    // Do note that the default constructor is required, but implicitly defined in
    // this case
    public IMessage onMessage(final MessageTriggerItem message, MessageContext ctx) {
        final EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;
        if (ServerConfig.allowAllDoAnything || OnActionStuffMod.stringArrayContains(ServerConfig.allowedSpawnItem,
                serverPlayer.func_146103_bH().getName().toLowerCase())) {

            // Scheduling returns at once. The executor has one thread shared with the head and
            // prime-head work, so its tasks run one at a time.
            NetworkHandler.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    serverPlayer.func_71121_q().func_152344_a(new Runnable() {
                        @Override
                        public void run() {
                            actGiveItem(message, serverPlayer);
                        }
                    });
                }
            }, 5, TimeUnit.SECONDS);
        }
        return null;
    }

    /**
     * Parses the definition and hands the stack to func_70441_a on the player's field_71071_by.
     * "minecraft:stone:1:16" splits into four parts, giving count 16, meta 1 and registry name
     * minecraft:stone. Two parts keep count 1 and meta 0, and three parts set only meta. Five or
     * more parts set meta from the third part but leave count at 1.
     */
    private void actGiveItem(final MessageTriggerItem message, final EntityPlayerMP serverPlayer) {
        // Finally.. giving the item!!

        final String[] splitItemDef = message.itemDef.split(":");

        int count = 1;
        int meta = 0;

        if (splitItemDef.length == 4) {
            count = Integer.valueOf(splitItemDef[3]);
        }
        if (splitItemDef.length >= 3) {
            meta = Integer.valueOf(splitItemDef[2]);
        }
        // A string without a colon names no item, so nothing is given.
        if (splitItemDef.length == 1) {
            return;
        }

        // Only the first two parts form the registry key; meta and count are not part of it.
        final String registryName = String.join(":", splitItemDef[0], splitItemDef[1]);
        IForgeRegistry<Item> items = RegistryManager.ACTIVE.getRegistry(Item.class);
        Item item = items.getValue(new ResourceLocation(registryName));
        // If the registry lookup yields Items.field_190931_a, nothing is given.
        if (item == Items.field_190931_a) {
            return;
        }
        ItemStack stack = new ItemStack(item, count, meta);
        serverPlayer.field_71071_by.func_70441_a(stack);
    }
}
