// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.picker;

import android.content.Context;

import java.util.concurrent.Executor;

import app.engine.AlbumEngine;
import app.engine.CameraEngine;
import app.engine.ImageLoader;
import app.entity.MediaItem;
import app.listener.ImageSelectListener;
import app.listener.LoadingHandler;

/**
 * Opens the camera or the album. There is neither here, so start reports a cancel to the
 * listener, on the executor given to openCamera or openAlbum.
 */
public class PickerBuilder {
    private Executor executor = Runnable::run;
    private ImageSelectListener<MediaItem> listener;

    private PickerBuilder() {
    }

    public static PickerBuilder from(Context context) {
        return new PickerBuilder();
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
        return this;
    }

    public PickerBuilder gridColumns(int gridColumns) {
        return this;
    }

    public PickerBuilder showGif(boolean showGif) {
        return this;
    }

    public void start(LoadingHandler loadingHandler) {
        if (listener != null) {
            executor.execute(listener::onCancel);
        }
    }
}
