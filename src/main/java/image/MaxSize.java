/*
 * Width-and-height pair used as a cache key. Equality compares both dimensions, and the key string
 * is its toString form; for example, 200 by 300 gives "MaxSize(200x300)". Neither value changes
 * after construction.
 */
package image;

import androidx.annotation.NonNull;

import core.CacheKey;

import java.util.Locale;

public class MaxSize implements CacheKey{
    private int width;
    private int height;

    public MaxSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }

        if (object instanceof MaxSize) {
            MaxSize maxSize = (MaxSize) object;
            return width == maxSize.width && height == maxSize.height;
        }
        return false;
    }


    public int getHeight() {
        return height;
    }

    @Override
    public String getKey() {
        return toString();
    }

    public int getWidth() {
        return width;
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII on every device locale, so the same size always
        // yields the same key.
        return String.format(Locale.US, "MaxSize(%dx%d)", width, height);
    }
}
