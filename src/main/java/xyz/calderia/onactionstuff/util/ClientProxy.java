/*
 * Client-side proxy whose initStreamLabs starts the StreamLabs service, replacing CommonProxy's
 * empty hook.
 */
package xyz.calderia.onactionstuff.util;

import xyz.calderia.onactionstuff.util.service.StreamLabs;

public class ClientProxy extends CommonProxy {

    @Override
    public void initStreamLabs() {
        StreamLabs.initStreamlabs();
    }

}
