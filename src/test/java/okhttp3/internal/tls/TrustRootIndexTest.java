/*
 * Starts a JDK HttpServer on a loopback port that answers hello to every path, then builds a
 * default OkHttpClient and fetches /x over plain HTTP. The test therefore passes only if building
 * the client and making the request both complete. The server is stopped in finally even when the
 * call or the assertion fails.
 */
package okhttp3.internal.tls;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The project's TrustRootIndex replaces OkHttp's own: every OkHttpClient builds one. */
public class TrustRootIndexTest {

    @Test
    public void anOkHttpClientBuildsAndMakesARequest() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/x").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals("hello", response.body().string());
            }
        } finally {
            server.stop(0);
        }
    }

}
