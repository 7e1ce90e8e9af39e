// Stand-in backend for the app's server (a replacement, not the real server): start, stop, dispatch.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain HTTP server on a loopback port. It loads stubs/backend/data.json into a fresh Store at
 * each start and answers the app's API paths under /api/ (the app calls host + AppConfig.apiPath
 * + "/" + path) from that store; /img/NAME.png serves a generated placeholder image (and
 * /img/NAME.png@{W}w_{H}h, the sized URL the app's image loader asks for, the same at W x H) and
 * /api/captcha/makecaptcha?captchaKey=KEY the digits of that captcha; other paths serve the web
 * pages in stubs/backend/pages (WebPages); beside it ImSocket relays IM messages. The app's host
 * setting (AppConfig KEY_HOST) takes host(), e.g. "http://127.0.0.1:PORT", without a slash.
 */
public final class Backend {
    private static final String API = "/api/";
    private static final Pattern IMAGE = Pattern.compile("/img/(.+)\\.png(?:@(\\d+)w_(\\d+)h)?");

    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static Routes routes;
    private static ImSocket imSocket;

    private Backend() {
    }

    /** Starts on the port (0 = a free one) of the loopback address; returns the bound port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        Store s = Store.load(Store.locateData());
        try {
            HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService p = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            });
            hs.setExecutor(p);
            hs.createContext("/", Backend::serve);
            store = s;
            routes = Routes.all(s);
            pool = p;
            server = hs;
            hs.start();
            imSocket = new ImSocket(s).open();
            return hs.getAddress().getPort();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot bind the stand-in backend to port " + port, e);
        }
    }

    /** Stops the server; does nothing when it is not running. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        try {
            imSocket.stop(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        imSocket = null;
        server = null;
        pool = null;
        store = null;
        routes = null;
    }

    /** The value for the app's host setting, "http://127.0.0.1:PORT"; null when not running. */
    public static synchronized String host() {
        if (server == null) return null;
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The IM websocket's address, "ws://127.0.0.1:PORT/im/socket"; null when not running. */
    static synchronized String imSocketUrl() {
        return imSocket == null ? null : imSocket.url();
    }

    /** Test hook, the only way an order becomes paid. Returns false when no such order exists. */
    public static boolean markOrderPaid(String orderSn) {
        Store s;
        synchronized (Backend.class) {
            s = store;
        }
        if (s == null) return false;
        synchronized (s) {
            JSONObject order = s.orders.get(orderSn);
            if (order == null) return false;
            order.put("paid", true);
            order.put("paidAt", System.currentTimeMillis());
            return true;
        }
    }

    /** Test hook: the registration (memberId, ip, mac, systemVersion) of a push token, or null. */
    public static JSONObject pushRegistration(String fcmToken) {
        Store s;
        synchronized (Backend.class) {
            s = store;
        }
        if (s == null) return null;
        synchronized (s) {
            JSONObject reg = s.pushTokens.get(fcmToken);
            return reg == null ? null : (JSONObject) reg.clone();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(host() + "/");
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private static void serve(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().getRawPath();
            Matcher image = IMAGE.matcher(raw);
            if (image.matches()) {
                String name = Req.decode(image.group(1));
                send(ex, 200, "image/png", image.group(2) == null ? Png.of(name)
                        : Png.of(name, Integer.parseInt(image.group(2)), Integer.parseInt(image.group(3))));
                return;
            }
            if (raw.equals(API + "captcha/makecaptcha")) {
                Map<String, String> query = new HashMap<>();
                Req.parseForm(ex.getRequestURI().getRawQuery(), query);
                Store s;
                synchronized (Backend.class) {
                    s = store;
                }
                String text;
                synchronized (s) {
                    text = s.captchas.get(query.get("captchaKey"));
                }
                if (text != null) {
                    send(ex, 200, "image/png", Png.digits(text));
                    return;
                }
            }
            byte[] page = raw.startsWith(API) ? null : WebPages.find(raw);
            if (page != null) {
                send(ex, 200, "text/html;charset=UTF-8", page);
                return;
            }
            JSONObject reply = null;
            if (raw.startsWith(API)) {
                Store s;
                Routes r;
                synchronized (Backend.class) {
                    s = store;
                    r = routes;
                }
                String local = ex.getLocalAddress().getAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort();
                Req req = Req.read(ex, Req.decode(raw.substring(API.length())), local);
                synchronized (s) {
                    reply = r.dispatch(req);
                }
            }
            if (reply == null) {
                send(ex, 404, Reply.of(Reply.NO_SUCH_PATH, "No such path: " + raw, null));
            } else {
                send(ex, 200, reply);
            }
        } catch (Throwable t) {
            try {
                send(ex, 500, Reply.of(Reply.ERROR, "Stand-in backend error: " + t, null));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, JSONObject reply) throws IOException {
        String text = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
