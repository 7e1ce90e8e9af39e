/*
 * Checked exception for a rotated bitmap that comes back already recycled.
 */
package decode;

import androidx.annotation.NonNull;

public class BitmapRecycledException extends Exception {
    public BitmapRecycledException(@NonNull String message) {
        super(message);
    }
}
