// Stand-in for the app's backend: one local server for every host the app's URLs name (HTTPS on 443,
// HTTP on 80), answering each endpoint the app calls from an in-memory store; photos come in by FTP.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;

/**
 * Start: {@code java backend.Server <seed.json> <data dir>} (the data dir holds server.p12 from
 * .ci/backend.sh; the server writes its log, its SMS outbox, the uploaded files and "ready" there).
 * Each area registers its endpoints by path; the host is not looked at, but for the image hosts,
 * which serve the uploaded files.
 */
public class Server extends NanoHTTPD {

    /** One endpoint: the body it answers for a request (a JsonElement, or any object Gson writes). */
    public interface Endpoint {
        Object answer(Req r) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    static Store store;
    static File dir;

    private Server(String ip, int port) {
        super(ip, port);
    }

    public static void main(String[] args) throws Exception {
        store = Store.load(new File(args[0]));
        dir = new File(args[1]);
        String ip = System.getProperty("backend.ip", "127.0.0.1");
        Accounts.register();
        Home.register();
        Activities.register();
        Fragments.register();
        PlatformOne.register();
        PlatformTwo.register();
        Rxmvp.register();
        Joins.register();
        Events.register();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        Server https = new Server(ip, 443);
        https.makeSecure(makeSSLSocketFactory(keys, kmf), null);
        https.start(SOCKET_READ_TIMEOUT, false);
        new Server(ip, 80).start(SOCKET_READ_TIMEOUT, false);
        Ftp.start(ip, new File(dir, "ftp"));
        System.setOut(new PrintStream(new FileOutputStream(new File(dir, "server.log")), true, "UTF-8"));
        System.out.println("backend stand-in up on " + ip + " (https 443, http 80, ftp " + Ftp.PORT + ")");
        Files.write(new File(dir, "ready").toPath(), ip.getBytes(StandardCharsets.UTF_8));
    }

    static void on(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> headers = session.getHeaders();
            byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
            new DataInputStream(session.getInputStream()).readFully(body);
            String host = String.valueOf(headers.get("host")).replaceAll(":\\d+$", "");
            String path = session.getUri().replaceAll("/+", "/").replaceAll("^/|/$", "");
            Req r = new Req(session.getMethod().name(), host, path, session.getQueryParameterString(),
                    new String(body, StandardCharsets.UTF_8), headers.get("content-type"));
            if (host.startsWith("img")) {
                File file = new File(new File(dir, "ftp"), path);
                byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                return newFixedLengthResponse(file.isFile() ? Response.Status.OK : Response.Status.NOT_FOUND, "image/jpeg",
                        new ByteArrayInputStream(bytes), bytes.length);
            }
            Endpoint endpoint = ENDPOINTS.get(path);
            if (endpoint == null) {
                System.out.println("404 " + r.method + " " + host + "/" + path);
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{\"status\":\"error\",\"msg\":\"no such endpoint\"}");
            }
            Object answer;
            synchronized (store) {
                try {
                    answer = endpoint.answer(r);
                } catch (Req.LostSession lost) {
                    answer = obj("status", "failure", "code", "10001", "msg", "登录已失效，请重新登录");
                }
            }
            String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            System.out.println(r.method + " " + path + " " + r.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            return newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8", json);
        } catch (Throwable e) {
            e.printStackTrace(System.out);
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "");
        }
    }

    /** A JSON object from name, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(json(item));
        }
        return a;
    }

    static JsonElement json(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** The plain answers: success with a message, or the statuses the callers compare. */
    static JsonObject status(String status, String msg) {
        return obj("status", status, "code", "success".equals(status) ? "10000" : "20000", "msg", msg);
    }

    static JsonObject ok() {
        return status("success", "成功");
    }
}
