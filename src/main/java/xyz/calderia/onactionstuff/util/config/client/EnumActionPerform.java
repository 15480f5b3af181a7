/*
 * Lists the actions a rule's action key may name, matched by exact constant name.
 */
package xyz.calderia.onactionstuff.util.config.client;

public enum EnumActionPerform {

    FIREWORKS,
    CHAT_MESSAGE,
    CHANCE_CUBE,
    GIANT_CHANCE_CUBE,
    HEAD,

}
