// Stand-in for the Streamlabs socket API (sockets.streamlabs.com:443) and the tracking endpoint
// (tracking.example:443), both over TLS with the self-signed certificate in stubs/. It accepts only its
// token, sends each event of a JSON file to each client that connects, and prints each tracking post.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;

/**
 * The constructor starts the socket server and the tracking server before it returns, and close
 * stops both and drops any event sends not yet run. main never calls close, so its servers run
 * until the process ends. The delay argument is in seconds and may be fractional, so 0.5 gives 500
 * ms, and without it the delay is 3 seconds.
 */
public class StreamlabsServer implements AutoCloseable {
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** The forms posted to the tracking endpoint, URL-decoded. */
    public final List<String> tracked = new CopyOnWriteArrayList<>();
    private final SocketIOServer sockets;
    private final HttpsServer tracking;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor();

    /** Each client that connects gets the events delayMillis after it connected. */
    public StreamlabsServer(String token, List<Map<String, Object>> events, long delayMillis) throws Exception {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.2");
        config.setPort(443);
        config.getSocketConfig().setReuseAddress(true);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStore(StreamlabsServer.class.getResourceAsStream("streamlabs.p12"));
        config.setKeyStorePassword(new String(PASSWORD));
        config.setAuthorizationListener(data -> token.equals(data.getSingleUrlParam("token")));
        sockets = new SocketIOServer(config);
        sockets.addConnectListener(client -> sender.schedule(
                () -> events.forEach(event -> client.sendEvent("event", event)), delayMillis, TimeUnit.MILLISECONDS));
        sockets.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StreamlabsServer.class.getResourceAsStream("streamlabs.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        tracking = HttpsServer.create(new InetSocketAddress("127.0.0.3", 443), 0);
        tracking.setHttpsConfigurator(new HttpsConfigurator(tls));
        tracking.createContext("/onactionstuff_tracking.php", exchange -> {
            String form = URLDecoder.decode(IOUtils.toString(exchange.getRequestBody(), "UTF-8"), "UTF-8");
            tracked.add(form);
            System.out.println("tracking: " + form);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        tracking.start();
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> readEvents(File file) throws Exception {
        return new ObjectMapper().readValue(file, List.class);
    }

    @Override
    public void close() {
        sockets.stop();
        tracking.stop(0);
        sender.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: StreamlabsServer TOKEN EVENTS.json [DELAY_SECONDS]");
            System.exit(2);
        }
        long delay = (long) (1000 * (args.length > 2 ? Double.parseDouble(args[2]) : 3));
        new StreamlabsServer(args[0], readEvents(new File(args[1])), delay);
        System.out.println("Streamlabs stand-in listening at sockets.streamlabs.com:443 and tracking.example:443");
    }
}
