/*
 * Holds an enter and exit animation pair plus a current pair, which the constructor seeds from the
 * given values.
 */
package app.config2;

import androidx.annotation.AnimRes;

import app.anim.AnimIds;

public class AnimPair {
    public @AnimRes int enterRes;
    public @AnimRes int exitRes;
    public @AnimRes int enterResCurrent;
    public @AnimRes int exitResCurrent;

    /**
     * Both current fields start equal to the arguments; createDefault builds one from
     * AnimIds.ENTER and AnimIds.EXIT.
     */
    public AnimPair(@AnimRes int enterRes, @AnimRes int exitRes) {
        this.enterRes = enterRes;
        this.exitRes = exitRes;
        this.enterResCurrent = enterRes;
        this.exitResCurrent = exitRes;
    }

    /**
     * 创建默认的入场动画与出场动画.
     */
    public static AnimPair createDefault() {
        return new AnimPair(AnimIds.ENTER, AnimIds.EXIT);
    }

}
