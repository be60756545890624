package com.nokia.oss.tpftpt.tpterm.action;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.netbeans.modules.conmgr.HTTPConnectionService;

/**
 * The terminal's server side for tests, on 127.0.0.1: every request to /mmssrv/service gets the
 * given answer; and the connection manager's HTTP service (registered for Lookup) that posts to it
 * as the client's does.
 */
public class RefusingTerminalServer implements HTTPConnectionService {

    /**
     * Null until start runs, so stop and getDefaultURL throw NullPointerException before that.
     */
    private static HttpServer server;

    static void start(String answer) throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mmssrv/service", exchange -> {
            // The request body is read to its end before the reply is written.
            exchange.getRequestBody().readAllBytes();
            byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length counts the UTF-8 bytes, so it matches exactly what is written
            // below.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    static void stop() {
        server.stop(0);
    }

    public HttpURLConnection postURL(String urlString, Map params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Object key : params.keySet()) {
            // Form-encodes the parameters as key=value joined by "&", for example {a:"x y"} gives
            // a=x+y. Keys and values have to be strings or the cast throws. The map's iteration
            // order decides the parameter order.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode((String) key, "UTF-8"))
                    .append('=').append(URLEncoder.encode((String) params.get(key), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.getOutputStream().write(body.toString().getBytes(StandardCharsets.US_ASCII));
        // Reading the status sends the request and waits for the reply, so the connection is
        // returned with the exchange finished.
        conn.getResponseCode();
        return conn;
    }

    public URI getDefaultURL() {
        // Uses the port the system picked at start.
        return URI.create("http://127.0.0.1:" + server.getAddress().getPort());
    }

    public HttpURLConnection getURL(String urlString) {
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
        return getDefaultURL();
    }

    public URI getHttpsServerURL() {
        return null;
    }

    public String getHttpsServerLocation() {
        return null;
    }
}
