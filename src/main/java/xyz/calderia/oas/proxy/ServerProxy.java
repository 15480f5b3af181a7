/*
 * Implements every proxy hook as a no-op, so this side sets up no Lua runtime, config script,
 * StreamLabs connection or message executor.
 */
package xyz.calderia.oas.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ServerProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {

    }

    @Override
    public void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {

    }

    @Override
    public void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {

    }

}
