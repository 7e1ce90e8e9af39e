/*
 * Callbacks for the open, message, close and error events of one connection.
 */
package app.im;

import com.obtaren.im.bean.IMMsg;

public interface ImListener {
	void onOpen();

	void onMessage(IMMsg message);

	void onClose();

	void onError(Exception ex);
}
