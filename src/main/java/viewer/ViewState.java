/*
 * Read-only view state: position, duration, progress and readiness, each through a getter.
 */
package viewer;

/**
 * View State
 */


public interface ViewState {

    int getPosition();

    long getDuration();

    float getProgress();

    boolean isReady();
}
