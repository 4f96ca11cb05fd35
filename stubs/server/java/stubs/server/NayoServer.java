// Stands in for the app's server, whose base URL, paths and field names are hidden: a small local HTTP server
// (JDK com.sun.net.httpserver) on the port of the setting nayo.server.url. It reads the app's requests in the
// app's own wire format (PayloadBuilder's enciphered form and JSON bodies, multipart uploads), keeps them for a
// test or the start command, and answers in the ApiResponse form: code 100 with no data unless a test queued
// other replies (codes such as 101, 103, 107, 112, 529, 531, data for a screen, HTTP 404/5xx, a hang, bad JSON).
package stubs.server;

import app.bootstrap.TextPairHelper;

import com.calvodor.nayo.lib.util.AesHexCipher;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NayoServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static final List<ReceivedRequest> REQUESTS = new ArrayList<>();
    private static final Deque<Reply> REPLIES = new ArrayDeque<>();

    private NayoServer() {
    }

    /** The port of the setting nayo.server.url (default http://127.0.0.1:18080/). */
    public static int configuredPort() {
        URI uri = URI.create(System.getProperty("nayo.server.url", "http://127.0.0.1:18080/"));
        return uri.getPort() > 0 ? uri.getPort() : 80;
    }

    /** Starts on the port of nayo.server.url. */
    public static int start() {
        return start(configuredPort());
    }

    /** Starts on this port (0: any free port) and returns the port; a running server is stopped first. */
    public static synchronized int start(int port) {
        stop();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen on port " + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", NayoServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** Queues the next replies, answered in order; when none is queued the reply is code 100 with no data. */
    public static void enqueue(Reply... replies) {
        synchronized (REPLIES) {
            for (Reply r : replies) {
                REPLIES.addLast(r);
            }
        }
    }

    /** Every request received since the start or the last clear(), oldest first. */
    public static List<ReceivedRequest> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static ReceivedRequest lastRequest() {
        synchronized (REQUESTS) {
            return REQUESTS.isEmpty() ? null : REQUESTS.get(REQUESTS.size() - 1);
        }
    }

    /** Waits up to timeoutMillis until at least count requests have come in; returns them all. */
    public static List<ReceivedRequest> awaitRequests(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (REQUESTS) {
            while (REQUESTS.size() < count && System.currentTimeMillis() < end) {
                REQUESTS.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(REQUESTS);
        }
    }

    /** Forgets the requests and the queued replies. */
    public static void clear() {
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
        synchronized (REPLIES) {
            REPLIES.clear();
        }
    }

    /** Runs the server on the port of nayo.server.url and prints each request until stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = start();
        System.out.println("stand-in server on port " + port);
        int seen = 0;
        while (isRunning()) {
            List<ReceivedRequest> all = awaitRequests(seen + 1, 1000);
            for (; seen < all.size(); seen++) {
                System.out.println(all.get(seen));
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        List<String> values = new ArrayList<>();
        String text = WireFormat.read(contentType, body, values);
        ReceivedRequest request = new ReceivedRequest(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                new LinkedHashMap<>(exchange.getRequestHeaders()), contentType, body, text, values);
        Reply reply;
        synchronized (REPLIES) {
            reply = REPLIES.isEmpty() ? Reply.ok() : REPLIES.removeFirst();
        }
        synchronized (REQUESTS) {
            REQUESTS.add(request);
            REQUESTS.notifyAll();
        }
        try {
            if (reply.hangMillis > 0) {
                Thread.sleep(reply.hangMillis);
            }
            byte[] out = reply.httpStatus != 200 ? ("HTTP " + reply.httpStatus).getBytes(StandardCharsets.UTF_8)
                    : reply.badJson ? "{\"code\":100,\"data\":".getBytes(StandardCharsets.UTF_8)
                    : answer(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.httpStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    /** The ApiResponse JSON; data goes out enciphered with the app's own cipher and key, as ApiObserver reads it. */
    static String answer(Reply reply) {
        JsonObject json = new JsonObject();
        json.addProperty("code", reply.code);
        json.addProperty("msg", reply.msg);
        if (reply.dataJson != null) {
            String key = null;
            try {
                key = reply.encrypted ? PayloadBuilder.buildKeyString() : null;
            } catch (RuntimeException e) {
                // the key needs the running app (device id, version); without it the data goes out plain
            }
            if (key != null) {
                json.addProperty("data", AesHexCipher.encrypt(reply.dataJson, key));
            } else {
                json.add("data", JsonParser.parseString(reply.dataJson));
            }
        }
        return json.toString();
    }

    /** The app's request formats, read with the app's own classes (ApiClient, PayloadBuilder, the cipher). */
    static final class WireFormat {
        private WireFormat() {
        }

        static String read(String contentType, byte[] body, List<String> values) {
            if (contentType != null && contentType.startsWith("multipart/")) {
                return readMultipart(contentType, body, values);
            }
            String text = new String(body, StandardCharsets.UTF_8);
            StringBuilder read = new StringBuilder();
            if (text.startsWith("{")) {
                // ApiClient.createJsonBody: a JSON object, its values enciphered by PayloadBuilder.wrapValue
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                        String plain = decipher(value);
                        read.append(plain != null ? plain : value);
                        values.add(plain != null ? plain : value);
                    }
                    return read.toString();
                } catch (RuntimeException e) {
                    values.add(text);
                    return text;
                }
            }
            // ApiClient.buildFormBody: key, separator, value, separator ... (PayloadBuilder.joinEntries enciphers them)
            for (String piece : split(text)) {
                String plain = decipher(piece);
                if (plain != null) {
                    read.append(plain);
                    values.addAll(split(plain));
                } else {
                    read.append(piece);
                    values.add(piece);
                }
            }
            return read.toString();
        }

        /** The pieces between the form helpers' separators (the separator the app writes, not a decoded string). */
        static List<String> split(String text) {
            String sep = TextPairHelper.encodePair("", "");
            List<String> out = new ArrayList<>();
            if (sep == null || sep.isEmpty()) {
                out.add(text);
                return out;
            }
            // the helpers cut one character off the last separator
            if (!text.endsWith(sep) && text.endsWith(sep.substring(0, sep.length() - 1))) {
                text = text + sep.charAt(sep.length() - 1);
            }
            for (String piece : text.split(java.util.regex.Pattern.quote(sep))) {
                if (!piece.isEmpty()) {
                    out.add(piece);
                }
            }
            return out;
        }

        /** The text enciphered by PayloadBuilder, deciphered with the app's own PayloadBuilder.mixValue; else null. */
        static String decipher(String value) {
            if (!value.matches("[0-9A-F]+") || value.length() % 32 != 0) {
                return null;
            }
            try {
                String plain = PayloadBuilder.mixValue(value);
                return plain == null || plain.isEmpty() ? null : plain;
            } catch (RuntimeException e) {
                return null;
            }
        }

        static String readMultipart(String contentType, byte[] body, List<String> values) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return "";
            }
            String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            StringBuilder read = new StringBuilder();
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(head, "name");
                String file = attribute(head, "filename");
                if (file != null) {
                    values.add(file);
                    read.append(name).append(": file ").append(file).append(" (").append(content.length()).append(" bytes)\n");
                } else {
                    String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    values.add(value);
                    read.append(name).append(": ").append(value).append('\n');
                }
            }
            return read.toString();
        }

        static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    static {
        // keeps the server's threads from outliving a test JVM that forgets stop()
        Runtime.getRuntime().addShutdownHook(new Thread(NayoServer::stop));
    }
}
