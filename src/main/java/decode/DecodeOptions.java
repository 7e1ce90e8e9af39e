/*
 * Records the MIME type, pixel size and EXIF orientation of a decoded image. After construction
 * only the size can change.
 */
package decode;

import androidx.annotation.NonNull;

public class DecodeOptions {
    @NonNull
    private String mimeType;
    private int width;
    private int height;
    private int exifOrientation;

    public DecodeOptions(@NonNull String mimeType, int width, int height, int exifOrientation) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.exifOrientation = exifOrientation;
    }

    public int getExifOrientation() {
        return this.exifOrientation;
    }

    public int getHeight() {
        return this.height;
    }

    @NonNull
    public String getMimeType() {
        return this.mimeType;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Package-private; width and height change together and their values are not checked.
     */
    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
