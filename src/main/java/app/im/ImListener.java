package app.im;

import com.obtaren.im.bean.ReceiverMsg;

/**
 * ImClient forwards to these callbacks and stops after onClose until setListener is called again.
 */
public interface ImListener {
	void onOpen();

	void onMessage(ReceiverMsg message);

	void onClose();

	void onError(Exception ex);
}
