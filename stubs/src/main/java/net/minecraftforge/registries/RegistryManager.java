// Stand-in for Forge's RegistryManager: the block and item registries resolve any name, creating the
// entry on first use.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<Class<?>, IForgeRegistry<?>> registries = new ConcurrentHashMap<>();

    private RegistryManager() {
        add(Block.class, Block::new);
        add(Item.class, Item::new);
    }

    private <V> void add(Class<V> type, Function<ResourceLocation, V> factory) {
        Map<ResourceLocation, V> entries = new ConcurrentHashMap<>();
        // Unlike Forge, an unknown name never yields null or the registry's default entry.
        registries.put(type, (IForgeRegistry<V>) name -> entries.computeIfAbsent(name, factory));
    }

    @SuppressWarnings("unchecked")
    public <V> IForgeRegistry<V> getRegistry(Class<V> type) {
        return (IForgeRegistry<V>) registries.get(type);
    }
}
