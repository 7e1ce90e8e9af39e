package app.res.ids;

import com.obtaren.shop.R;

/** Strings of order and payment links, and of the quantity stepper. */
public final class GuessStringRes {
    /**
     * Shown for a link whose jump target the app does not support.
     */
    public static final int unsupportedJumpTip = R.string.unsupported_jump_tip;
    /** StepperView's toasts at its lower and upper limit. */
    public static final int reachedMinCount = R.string.stepper_reached_min;
    public static final int reachedMaxCount = R.string.stepper_reached_max;

    private GuessStringRes() {
    }
}
