// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.loader;

import android.net.Uri;

import java.io.File;

/** Fetches the viewer's images as files; key is the page that asked, so its load can be cancelled. */
public interface ImageLoader {
    void loadImage(int key, Uri uri, boolean skipMemoryCache, Callback callback);

    void cancel(int key);

    void clearAll();

    /** Progress and outcome of one load. */
    interface Callback {
        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(File image);

        void onFail(Exception error);
    }
}
