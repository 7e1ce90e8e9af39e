/*
 * Holds a value given at construction and returns it unchanged from getValue; toString prints
 * "null" for null.
 */
package util.lazy;

import java.io.Serializable;

public final class FixedValue<T> implements Lazy<T>, Serializable {

    private final T value;

    public FixedValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
