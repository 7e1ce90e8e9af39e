/*
 * Bundles the settings for saving a bitmap: maximum width and height, compression format and
 * quality, file-name prefix and suffix, and a save target, all fixed in the constructor. Two URIs,
 * for the output and a thumbnail, are the only mutable parts and are filled in afterwards through
 * setters.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageSaveOptions {
    private Bitmap.CompressFormat format;
    private int quality;
    private String namePrefix;
    private String nameSuffix;
    /**
     * Null until setThumbUri runs, because the constructor never assigns it.
     */
    private Uri thumbUri;
    /**
     * getOutputUri returns null until setOutputUri has been called, so a reader must set or check
     * it before use.
     */
    private Uri outputUri;
    private SaveTarget target;
    private int maxWidth;
    private int maxHeight;

    public ImageSaveOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String namePrefix, String nameSuffix, SaveTarget target) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
        this.namePrefix = namePrefix;
        this.nameSuffix = nameSuffix;
        this.target = target;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public SaveTarget getTarget() {
        return target;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
