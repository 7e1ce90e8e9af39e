/*
 * Callback with one method that receives a single int result.
 */
package app.callback2;

public interface IntCallback {
    void onCallback(int value);
}
