/*
 * Supplies fixed ViewState answers: always ready, a duration of 250, position zero and a progress
 * value of 0.16.
 */
package ui.indicator;

import viewer.ViewState;

public class DefaultIndicatorConfig implements ViewState {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public long getDuration() {
        return 250;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public float getProgress() {
        return 0.16f;
    }
}
