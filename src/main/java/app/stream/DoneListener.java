/*
 * Callback interface with one no-argument method, onDone.
 */
package app.stream;

/**
 * 处理完成事件
 */

public interface DoneListener {
    void onDone();
}
