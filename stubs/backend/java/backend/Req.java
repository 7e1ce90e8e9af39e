// Stand-in backend for the app's server (a replacement, not the real server): one request.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: the path under /api/, the query and form parameters merged
 * (the app sends its common parameters, token included, in the query for GET and in the form body
 * for POST), the base URL the client used, and the member its token names.
 */
final class Req {
    final String path;
    final Map<String, String> params;
    /** "http://host:port/" as the client reached the stand-in. */
    final String base;
    /** The last path segment of a "{name}" route. */
    String pathVar;
    /** The member the token names, or null. */
    JSONObject member;

    Req(String path, Map<String, String> params, String base) {
        this.path = path;
        this.params = params;
        this.base = base;
    }

    static Req read(HttpExchange ex, String path, String fallbackHost) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return new Req(path, params, "http://" + (host == null ? fallbackHost : host) + "/");
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** The parameter, or null when it is missing, empty or the text "null". */
    String p(String key) {
        String v = params.get(key);
        return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
    }

    /** The first of the keys that is present. */
    String p(String... keys) {
        for (String k : keys) {
            if (p(k) != null) return p(k);
        }
        return null;
    }

    int i(String key, int def) {
        try {
            return p(key) == null ? def : Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page number from "page" or "pageNo", 1 based. */
    int page() {
        return Math.max(1, i("page", i("pageNo", 1)));
    }

    /** Page size from "pageSize" or "pageNum". */
    int pageSize(int def) {
        int size = i("pageSize", i("pageNum", def));
        return size < 1 ? def : size;
    }

    String token() {
        return p("token");
    }

    String memberId() {
        return member == null ? null : member.getString("memberId");
    }

    /** URL of a named image: served by the stand-in itself as a generated PNG. */
    String img(String name) {
        if (name == null || name.isEmpty()) return null;
        return name.startsWith("http") ? name : base + "img/" + name + ".png";
    }
}
