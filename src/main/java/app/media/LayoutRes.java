package app.media;

import com.obtaren.shop.R;

// Android resource ids.
public final class LayoutRes {
    /** The preview's cover: save button, spec text and item code (MojitoCoverBinding). */
    public static final int mojitoCover = R.layout.mojito_cover;

    /**
     * Holds only constants and is never instantiated.
     */
    private LayoutRes() {
    }
}
