/*
 * Copies one string resource id, request_failed, from R.string into a named constant.
 */
package app.resources;

import com.obtaren.shop.R;

/** Strings of payment requests. */
public final class StringIds {
    public static final int requestFailed = R.string.request_failed;

    private StringIds() {
    }
}
