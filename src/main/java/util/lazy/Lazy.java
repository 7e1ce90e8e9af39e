/*
 * Declares one accessor, getValue, through which holders hand out their value.
 */
package util.lazy;

public interface Lazy<T> {
    T getValue();
}
