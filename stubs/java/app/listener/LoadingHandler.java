// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.listener;

import android.app.Dialog;
import android.content.Context;

/** Makes the dialog the picker shows while it works. */
public interface LoadingHandler {
    Dialog create(Context context);
}
