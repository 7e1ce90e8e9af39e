// Stand-in backend for the app's server (a replacement, not the real server): the IM websocket.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the IM service's websocket (the app's imSocketUrl): a relay on a loopback port in
 * which each text that one connection sends reaches every other open connection, as between the
 * member's app and the service desk. A connection whose address carries a member's token
 * (?token=) is that member's: the last text with content it sends or receives is kept in the store
 * for get/memberMessageContent.
 */
final class ImSocket extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final Store store;

    ImSocket(Store store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    ImSocket open() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    String url() {
        return "ws://" + getAddress().getAddress().getHostAddress() + ":" + getPort() + "/im/socket";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onMessage(WebSocket from, String text) {
        String content = JSON.parseObject(text).getString("content");
        remember(from, content);
        for (WebSocket other : getConnections()) {
            if (other != from && other.isOpen()) {
                other.send(text);
                remember(other, content);
            }
        }
    }

    private void remember(WebSocket conn, String content) {
        String memberId = conn.getAttachment();
        if (memberId == null || content == null) return;
        JSONObject last = new JSONObject();
        last.put("content", content);
        last.put("at", System.currentTimeMillis());
        synchronized (store) {
            store.imLast.put(memberId, last);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = new HashMap<>();
        Req.parseForm(URI.create(handshake.getResourceDescriptor()).getRawQuery(), query);
        synchronized (store) {
            conn.setAttachment(store.tokens.get(query.get("token")));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
