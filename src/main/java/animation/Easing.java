package animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * An easing function for animations.
 *
 */
public abstract class Easing {

    public static final Easing ACCELERATE_DECELERATE = new AccelerateDecelerateEase();
    public static final Easing LINEAR = new LinearEase();

    /**
     * Only ids 0 and 1 are valid and they return the shared instances. Any other id throws.
     */
    public static Easing fromId(int id) {
        switch (id) {
            case 0:
                return ACCELERATE_DECELERATE;
            case 1:
                return LINEAR;
            default:
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    /**
     * The base speed factor is always 1. Only AccelerateDecelerateEase changes it.
     */
    public float getSpeedFactor(float alreadyElapsedProportion) {
        return 1.0f;
    }

    public abstract float accelerate(float input);

    public abstract float decelerate(float input);

    /**
     * A {@link Easing easing function} which returns the input directly as the output.
     */
    public static class LinearEase extends Easing {
        @Override
        public float accelerate(float input) {
            return input;
        }

        @Override
        public float decelerate(float input) {
            return input;
        }
    }


    /**
     * A {@link Easing easing function} which accelerates and decelerates using
     * {@link AccelerateInterpolator} and {@link DecelerateInterpolator} with the same factor.
     * Its speed factor depends on the proportion of the animation that has already elapsed.
     */
    public static class AccelerateDecelerateEase extends Easing {

        private final Interpolator accelerateInterpolator;
        private final Interpolator decelerateInterpolator;

        public AccelerateDecelerateEase() {
            // The default factor of 3 is used for both interpolators.
            this(3.0f);
        }

        public AccelerateDecelerateEase(float factor) {
            accelerateInterpolator = new AccelerateInterpolator(factor);
            decelerateInterpolator = new DecelerateInterpolator(factor);
        }

        @Override
        public float accelerate(float input) {
            return accelerateInterpolator.getInterpolation(input);
        }

        @Override
        public float decelerate(float input) {
            return decelerateInterpolator.getInterpolation(input);
        }

        @Override
        public float getSpeedFactor(float alreadyElapsedProportion) {
            // With factor 3, at p = 0.5 accelerate is 0.0156 and decelerate is 0.9844. That gives
            // 1 / 1.96875 ≈ 0.51. At p = 0 or p = 1 the result is 1, so it stays between 0.5 and
            // 1.
            return 1.0f / (1 - accelerate(alreadyElapsedProportion) + decelerate(alreadyElapsedProportion));
        }
    }

}
