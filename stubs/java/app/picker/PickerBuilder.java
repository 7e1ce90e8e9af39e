// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.picker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.engine.AlbumEngine;
import app.engine.CameraEngine;
import app.engine.ImageLoader;
import app.entity.MediaItem;
import app.listener.ImageSelectListener;
import app.listener.LoadingHandler;

/**
 * Opens the camera or the album. With no album screen or camera here, start hands the newest
 * image(s) in MediaStore (up to maxCount) to the listener as picked, or reports a cancel when
 * there is none, on the executor given to openCamera or openAlbum.
 */
public class PickerBuilder {
    private final Context context;
    private Executor executor = Runnable::run;
    private ImageSelectListener<MediaItem> listener;
    private int maxCount = 1;

    private PickerBuilder(Context context) {
        this.context = context;
    }

    public static PickerBuilder from(Context context) {
        return new PickerBuilder(context);
    }

    public PickerBuilder openCamera(Executor executor) {
        this.executor = executor;
        return this;
    }

    public PickerBuilder openAlbum(Executor executor) {
        this.executor = executor;
        return this;
    }

    public PickerBuilder listener(ImageSelectListener<MediaItem> listener) {
        this.listener = listener;
        return this;
    }

    public PickerBuilder albumLoader(AlbumEngine engine) {
        return this;
    }

    public PickerBuilder cameraLoader(CameraEngine engine) {
        return this;
    }

    public PickerBuilder imageLoader(ImageLoader loader) {
        return this;
    }

    public PickerBuilder languageType(int languageType) {
        return this;
    }

    public PickerBuilder selectMode(int selectMode) {
        return this;
    }

    public PickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public PickerBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerBuilder gridColumns(int gridColumns) {
        return this;
    }

    public PickerBuilder showGif(boolean showGif) {
        return this;
    }

    public void start(LoadingHandler loadingHandler) {
        if (listener == null) {
            return;
        }
        ArrayList<MediaItem> picked = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC")) {
            while (c != null && picked.size() < Math.max(maxCount, 1) && c.moveToNext()) {
                picked.add(new MediaItem(c.getString(0), null));
            }
        }
        if (picked.isEmpty()) {
            executor.execute(listener::onCancel);
        } else {
            executor.execute(() -> listener.onImagesSelected(picked));
        }
    }
}
