/*
 * Makes each UniqueQueue operation run while holding one private lock. Only one of poll, clear or
 * offer runs at a time, and offer's duplicate check and add happen together as one step.
 */
package app.queue;

/**
 * 线程安全的提列
 *
 * @param <T>
 */

public class SyncUniqueQueue<T> extends UniqueQueue<T> {
    private final Object lock = new Object();

    @Override
    public T poll() {
        synchronized (lock) {
            return super.poll();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    @Override
    public boolean offer(T t) {
        synchronized (lock) {
            return super.offer(t);
        }
    }
}
