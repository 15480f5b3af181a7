/*
 * Side-specific hooks that the mod calls at pre-initialization and on player login and logout;
 * each side supplies its own implementation.
 */
package xyz.calderia.oas.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public abstract class CommonProxy {
    public abstract void preInit(FMLPreInitializationEvent event);
    public abstract void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event);
    public abstract void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event);
}
