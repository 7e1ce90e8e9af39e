// Small stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served by the registry), written from the app's callers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told about every error an ErrorHandleSubscriber receives. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
