// Stand-in backend for the app's server (a replacement, not the real server): the IM websocket.
package backend;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the IM service's websocket (the app's imSocketUrl): a relay on a loopback port in
 * which each text that one connection sends reaches every other open connection, as between the
 * member's app and the service desk.
 */
final class ImSocket extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    ImSocket() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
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
        for (WebSocket other : getConnections()) {
            if (other != from && other.isOpen()) other.send(text);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
