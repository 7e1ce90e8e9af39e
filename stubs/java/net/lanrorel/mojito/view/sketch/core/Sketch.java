// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.view.sketch.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Entry point of the image loader: display(uri, view)...commit() loads the image through Glide. */
public final class Sketch {
    private static Sketch instance;
    private final Context context;
    private final TaskManager taskManager = new TaskManager();

    private Sketch(Context context) {
        this.context = context;
    }

    public static synchronized Sketch with(Context context) {
        if (instance == null) {
            instance = new Sketch(context.getApplicationContext());
        }
        return instance;
    }

    public DisplayHelper display(String uri, SketchView view) {
        return new DisplayHelper(uri, view);
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    /** The drawable shown while an image loads. */
    public interface StateImage {
        Drawable getDrawable(Context context, SketchView sketchView, DisplayOptions displayOptions);
    }

    public final class DisplayHelper {
        private final String uri;
        private final SketchView view;
        private StateImage loadingImage;

        DisplayHelper(String uri, SketchView view) {
            this.uri = uri;
            this.view = view;
        }

        public DisplayHelper loadingImage(StateImage loadingImage) {
            this.loadingImage = loadingImage;
            return this;
        }

        /** Shows the loading image, then the image at uri (a file path or URL) once loaded; call on the main thread. */
        public void commit() {
            Drawable loading = loadingImage == null ? null : loadingImage.getDrawable(context, view, new DisplayOptions());
            if (view instanceof ImageView) {
                Glide.with(((ImageView) view).getContext()).load(uri).placeholder(loading).into((ImageView) view);
            } else {
                // For a SketchView that is not an ImageView, this stub shows only the loading
                // drawable and never loads uri, unlike Sketch, which loads into any SketchView.
                view.setImageDrawable(loading);
            }
        }
    }

    /** Runs the phases of image tasks on one background thread. */
    public static final class TaskManager {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void addDispatch(Runnable task) {
            executor.execute(task);
        }

        public void addDownload(Runnable task) {
            executor.execute(task);
        }

        public void addLoad(Runnable task) {
            executor.execute(task);
        }
    }
}
