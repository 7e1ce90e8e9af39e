/*
 * Contract that handles a list of Uris with a Context and reports through a ResultCallback.
 */
package viewer.media;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import listener.ResultCallback;

public interface UriBatchHandler {
    void handle(Context context, ArrayList<Uri> uriList, ResultCallback callback);
}
