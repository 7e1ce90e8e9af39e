package app.anim;

import com.obtaren.shop.R;

/** The default enter and exit animations (app.config2.AnimPair.createDefault). */
public final class AnimIds {
    /**
     * Resource ids fixed at build time. Changing these anim files changes the default pair
     * everywhere it is used.
     */
    public static final int ENTER = R.anim.anim_default_enter;
    public static final int EXIT = R.anim.anim_default_exit;

    private AnimIds() {
    }
}
