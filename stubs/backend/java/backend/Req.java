// Stand-in for the app's backend: one request, its parameters (query string and form body) and its user.
package backend;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    /** Thrown where a request needs a signed-in user and its token names none: the app's lost-session answer. */
    static class LostSession extends RuntimeException {
    }

    final String method;
    final String host;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();

    Req(String method, String host, String path, String query, String body, String type) throws UnsupportedEncodingException {
        this.method = method;
        this.host = host;
        this.path = path;
        parse(query);
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    private void parse(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The parameter, or "" when not sent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    int i(String name, int otherwise) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The user whose token the request carries, or null. */
    JsonObject userOrNull() {
        String token = p("token");
        if (token.isEmpty()) {
            token = p("access_token");
        }
        return token.isEmpty() ? null : Server.store.find("users", "token", token);
    }

    /** The signed-in user; a missing or unknown token answers the lost-session failure. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new LostSession();
        }
        return u;
    }
}
