/*
 * A first-in, first-out queue backed by a LinkedList that refuses an element equal to one already
 * queued; in that case offer returns false, and poll returns null when the queue is empty.
 */
package app.queue;

import java.util.LinkedList;

/**
 * 元素重复不加入的提列
 *
 * @param <T>
 */

public class UniqueQueue<T> {
    private final LinkedList<T> list = new LinkedList<>();

    private boolean contains(T t) {
        return list.contains(t);
    }

    public T poll() {
        return list.poll();
    }

    public void clear() {
        list.clear();
    }

    public boolean offer(T t) {
        if (contains(t)) {
            return false;
        }
        return list.add(t);
    }
}
