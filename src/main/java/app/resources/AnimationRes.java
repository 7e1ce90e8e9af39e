package app.resources;

import com.obtaren.shop.R;

/** The password boxes' shake on a wrong password. */
public final class AnimationRes {
    /**
     * Animation resource pay_shake, loaded by its id.
     */
    public static final int shake = R.anim.pay_shake;

    private AnimationRes() {
    }
}
