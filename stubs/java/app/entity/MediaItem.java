// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.entity;

/** A picked image: its file, and the compressed copy when compression was asked for. */
public class MediaItem {
    private String originalPath;
    private String compressPath;

    public MediaItem(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
