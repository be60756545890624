/*
 * Checks what happens when the server refuses to register a session. A loopback HttpServer answers
 * /descor/register with 403 and a refusal that ends in the limit 1, and EJBCall.lookupEJB is
 * called while the server is up. The static server field is shared with
 * ConnectionManager.getDefaultURL, which reads the chosen port from it, so the server must be
 * created first. The warm-up task runs only after the server has stopped, and its dialog must
 * still carry the limit 1 and be followed by an exit.
 */
package com.nokia.oss.defra.core.toolevent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.j2ee.client.library.EJBCall;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.NbBundle;

class OESToolEventListenerWarmUpTaskTest {

    private static HttpServer server;

    @Test
    void refusedRegistrationShowsTheLimitAndExits() throws IOException {
        // Port 0 lets the system pick any free port. getDefaultURL later reads back the port that
        // was picked.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/descor/register", exchange -> {
            byte[] refusal = "Unable to register session for user 'monitor' as its instance count has reached "
                    .concat("MAX_INSTANCE_PER_USER INSTANCE_LIMIT_REACHED:1").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, refusal.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(refusal);
            }
        });
        server.start();
        try {
            // lookupEJB is called from the instance initializer of an anonymous subclass. The
            // finally block stops the server whether or not that call throws.
            new EJBCall() {
                {
                    lookupEJB();
                }
            };
        } finally {
            server.stop(0);
        }
        List<String> seen = new ArrayList<>();

        // showDialog and exit are overridden to record, in order, the bundle message formatted
        // with the count and then the word exit. The test therefore checks the text and that exit
        // comes after it, and no real dialog opens.
        new OESToolEventListenerWarmUpTask() {
            @Override
            void showDialog(String count, String message, int messageType) {
                seen.add(NbBundle.getMessage(OESToolEventListenerWarmUpTask.class, message, count));
            }

            @Override
            void exit() {
                seen.add("exit");
            }
        }.run();

        assertEquals(List.of("No more monitor sessions are allowed: the limit of 1 is reached.", "exit"), seen);
    }

    /** The connection manager's HTTP service, posting to the test's server. */
    public static class ConnectionManager implements HTTPConnectionService {
        /**
         * setDoOutput(true) makes this a POST, and closing the empty body at once sends it with no
         * form fields. The params map is ignored.
         */
        public HttpURLConnection postURL(String urlString, Map params) throws IOException {
            HttpURLConnection post = (HttpURLConnection) new URL(urlString).openConnection();
            post.setDoOutput(true);
            post.getOutputStream().close();
            return post;
        }

        public URI getDefaultURL() {
            return URI.create("http://127.0.0.1:" + server.getAddress().getPort());
        }

        public HttpURLConnection getURL(String urlString) {
            // This service does not handle GET: any call throws.
            throw new UnsupportedOperationException();
        }

        public void setFollowRedirect(boolean followRedirect) {
        }

        public boolean isFollowRedirect() {
            return true;
        }

        public void clearCookies() {
        }

        public URI getHttpServerURL() {
            return null;
        }

        /**
         * HTTPS requests are pointed at the same plain HTTP address, because the test server
         * speaks only HTTP.
         */
        public URI getHttpsServerURL() {
            return getDefaultURL();
        }

        public String getHttpsServerLocation() {
            return null;
        }
    }
}
