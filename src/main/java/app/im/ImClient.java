/*
 * WebSocket client that logs every connection event and forwards it to one optional listener.
 * Incoming text frames are parsed as JSON into a message object before being handed on. The
 * listener is dropped once the connection closes, so setListener must be called again before any
 * later events can be delivered.
 */
package app.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obtaren.im.bean.ReceiverMsg;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ImClient extends WebSocketClient {
	private final String tag = "IMClient";

	private String clientVersion = "1";

	private ImListener listener;

	public ImClient(URI serverUri) {
		super(serverUri);
	}

	// Connection opened.
	@Override
	public void onOpen(ServerHandshake handshakedata) {
		Log.e(tag, "opened connection");
		if (null != listener) {
			listener.onOpen();
		}
	}

	// Text message received.
	@Override
	public void onMessage(String message) {
		Log.e(tag, "----------------------------------------------------------------------------------");
		Log.e(tag, "onMessage -->>" + message);
		Log.e(tag, "----------------------------------------------------------------------------------");
		// Any exception, whether from malformed JSON or from the listener's own onMessage, is
		// caught and printed here instead of leaving this method.
		try {
			ReceiverMsg msg = JSON.parseObject(message, ReceiverMsg.class);
			if (null != listener) {
				listener.onMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Connection closed.
	@Override
	public void onClose(int code, String reason, boolean remote) {
		System.out.println("Connection closed by " + (remote ? "remote peer" : "us") + " Code: " + code + " Reason: " + reason);
		Log.e(tag, "onClose -->>" + (remote ? "remote peer" : "us") + " Code: " + code + " Reason: " + reason);
		if (null != listener) {
			listener.onClose();
			// Because the listener is cleared after it is notified, any error or message that
			// arrives after the close reaches no listener.
			listener = null;
		}
	}

	// Connection error.
	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
		Log.e(tag, "onError -->>" + ex.getMessage());
		if (null != listener) {
			listener.onError(ex);
		}
	}

	public void setListener(ImListener listener) {
		this.listener = listener;
	}
}
