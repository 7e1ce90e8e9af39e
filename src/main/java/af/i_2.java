/*
 * Wraps an array as a fixed-size List backed by that same array.
 */
package af;

import java.util.Arrays;
import java.util.List;

class i_2 {
    static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
