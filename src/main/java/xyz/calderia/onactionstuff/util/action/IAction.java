/*
 * Action contract: client half schedules trigger messages, server half acts on the player.
 */
package xyz.calderia.onactionstuff.util.action;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IAction {

    void actionClient(float initialActionDelay, int additionalActionCount, float additionalActionDelay);

    void actionServer(EntityPlayerMP playerMP);

}
