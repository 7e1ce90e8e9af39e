package app.media;

/**
 * Options of ImagePicker: which sources are on, whether the original image is kept, and the crop
 * size (scrollX/Y) and largest size (maxScrollX/Y) a web page asked for, 0 meaning none.
 */
public class TopicListener {
    /**
     * There are no setters for cameraEnabled, albumEnabled or original. Both sources stay on and
     * the original image is not kept.
     */
    private boolean cameraEnabled = true;
    private boolean albumEnabled = true;
    private boolean original;
    /**
     * 0, the default, means no size was asked for. The same holds for the other three sizes.
     */
    private int scrollX;
    private int scrollY;
    private int maxScrollX;
    private int maxScrollY;

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isAlbumEnabled() {
        return albumEnabled;
    }

    public boolean isOriginal() {
        return original;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getMaxScrollX() {
        return maxScrollX;
    }

    public void setMaxScrollX(int maxScrollX) {
        this.maxScrollX = maxScrollX;
    }

    public int getMaxScrollY() {
        return maxScrollY;
    }

    public void setMaxScrollY(int maxScrollY) {
        this.maxScrollY = maxScrollY;
    }
}
