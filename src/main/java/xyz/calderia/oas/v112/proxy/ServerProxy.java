/*
 * Implements every proxy hook with an empty body, so on the server none of the client's Lua
 * runtime, config files, Streamlabs connection or player-thread control is set up.
 */
package xyz.calderia.oas.v112.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ServerProxy extends CommonProxy {
    /*
        ServerProxy Does Nothing
     */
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
