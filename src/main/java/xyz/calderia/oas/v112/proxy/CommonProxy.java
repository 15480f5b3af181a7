/*
 * Declares the three hooks each side's proxy implements: pre-initialization setup and the player
 * login and logout callbacks.
 */
package xyz.calderia.oas.v112.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public abstract class CommonProxy {
    public abstract void preInit(FMLPreInitializationEvent event);
    public abstract void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event);
    public abstract void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event);
}
