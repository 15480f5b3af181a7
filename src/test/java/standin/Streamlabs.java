package standin;

import java.io.File;

/** Test helper: the Streamlabs stand-in with the test events, sent a second after each connect. */
public final class Streamlabs {
    public static StreamlabsServer start(String token) throws Exception {
        return new StreamlabsServer(token, StreamlabsServer.readEvents(new File(Streamlabs.class.getResource("/events.json").toURI())), 1000);
    }
}
