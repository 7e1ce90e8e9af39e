// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.listener;

import java.util.ArrayList;

/** Receives the picker's outcome. */
public interface ImageSelectListener<T> {
    void onImagesSelected(ArrayList<T> list);

    void onCancel();
}
