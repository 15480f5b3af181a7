// Stand-in for Minecraft 1.12.2's PlayerList: the players on the server.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    /**
     * Matches case exactly, unlike Minecraft, which ignores case.
     */
    public EntityPlayerMP func_152612_a(String name) {
        return players.stream().filter(p -> p.func_70005_c_().equals(name)).findFirst().orElse(null);
    }
}
