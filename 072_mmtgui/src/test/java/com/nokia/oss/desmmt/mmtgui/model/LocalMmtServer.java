/*
 * Runs a loopback HTTP server for tests and also acts as the HTTP service through which the code
 * under test posts its forms. start clears the recorded forms, binds a free port and installs a
 * handler. The handler decodes each form body into a map, records it and replies with the answer
 * function's text; stop must follow each start. postURL encodes its parameters as a form and posts
 * them, and the URL getters read the bound port, so they work only while a server is running.
 */
package com.nokia.oss.desmmt.mmtgui.model;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.netbeans.modules.conmgr.HTTPConnectionService;

/**
 * The terminal's server side for tests, on 127.0.0.1: an HTTP server at /mmssrv/service that
 * records each posted form and answers by a given function, and the connection manager's HTTP
 * service (registered for Lookup) that posts to it as the client's does.
 */
public class LocalMmtServer implements HTTPConnectionService {

    /**
     * Forms in arrival order, appended by the server's handler thread while the test thread reads
     * them; the copy-on-write list allows both at once.
     */
    public static final List<Map<String, String>> REQUESTS = new CopyOnWriteArrayList<>();

    /**
     * Set by start and read by stop and getDefaultURL; before the first start it is null, so
     * calling either of those fails with NullPointerException.
     */
    private static HttpServer server;

    public static void start(Function<Map<String, String>, String> answer) throws IOException {
        REQUESTS.clear();
        // Port 0 lets the system pick a free port, which getDefaultURL reads back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mmssrv/service", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // An empty body yields one pair recorded as key "" with value "", and a pair without
            // '=' gets an empty value; the split limit of 2 keeps any '=' inside a value.
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            REQUESTS.add(form);
            byte[] reply = answer.apply(form).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no body, while 0 would announce a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }

    /**
     * Keys and values are cast to String; each is URL-encoded in UTF-8, so the body is pure ASCII
     * and writing it as US-ASCII loses nothing.
     */
    public HttpURLConnection postURL(String urlString, Map params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Object key : params.keySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode((String) key, "UTF-8"))
                    .append('=').append(URLEncoder.encode((String) params.get(key), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.getOutputStream().write(body.toString().getBytes(StandardCharsets.US_ASCII));
        // The request goes out when its answer is asked for, as the client's service does.
        conn.getResponseCode();
        return conn;
    }

    /**
     * Gives only the scheme, host and port, read from the running server's bound address.
     */
    public URI getDefaultURL() {
        return URI.create("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Only posting is served; any GET through this service throws.
     */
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

    /**
     * There is no HTTPS endpoint, so both HTTPS getters return null.
     */
    public URI getHttpsServerURL() {
        return null;
    }

    public String getHttpsServerLocation() {
        return null;
    }
}
