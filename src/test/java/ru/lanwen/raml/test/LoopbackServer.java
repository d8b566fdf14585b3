package ru.lanwen.raml.test;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loopback HTTP server for the tests: records each request and answers the JSON body set by the
 * test.
 */
public class LoopbackServer {

    /**
     * Fields hold values as received. query is null when the URI has none, and body is an empty
     * string when no body was sent.
     */
    public static class Request {
        public String method;
        public String path;
        public String query;
        public Headers headers;
        public String body;

        /**
         * Query and form body URL-decoded and sorted by pair, so a test compares plain values
         * whatever order the client sends them in.
         */
        public String query() {
            return decode(query);
        }

        public String form() {
            return decode(body);
        }

        /**
         * A null input gives an empty array, which joins to "". For example, "b=2&a=1" becomes
         * "a=1&b=2".
         */
        private static String decode(String s) {
            try {
                String[] pairs = s == null ? new String[0] : URLDecoder.decode(s, "UTF-8").split("&");
                Arrays.sort(pairs);
                return String.join("&", pairs);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only satisfies the
                // checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Appended once per exchange, so indices match the order of the requests a test sends.
     */
    public final List<Request> requests = new ArrayList<>();
    public int status = 200;
    public String answer = "{}";

    private final HttpServer server;

    public LoopbackServer() throws IOException {
        // Port 0 asks the OS for a free port, which baseUri() later reads back. A backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            // Raw path and raw query keep their percent-encoding. Decoding happens only in query()
            // and form().
            request.path = exchange.getRequestURI().getRawPath();
            request.query = exchange.getRequestURI().getRawQuery();
            request.headers = exchange.getRequestHeaders();
            // The whole body is drained before the response is sent.
            request.body = read(exchange.getRequestBody());
            requests.add(request);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is counted in bytes rather than characters, so multi-byte UTF-8 answers
            // get a correct Content-Length.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public String baseUri() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Request last() {
        // Throws IndexOutOfBoundsException if no request has arrived yet.
        return requests.get(requests.size() - 1);
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for exchanges to finish.
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
