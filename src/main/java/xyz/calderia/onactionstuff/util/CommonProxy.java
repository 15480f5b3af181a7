/*
 * Base proxy with an empty initStreamLabs hook, so calling it does nothing unless overridden.
 */
package xyz.calderia.onactionstuff.util;

public class CommonProxy {

    public void initStreamLabs() {

    }

}
