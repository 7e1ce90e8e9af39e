/*
 * Two fixed string resource ids, kept as plain integer constants.
 */
package app.media;

// Android resource ids.
public final class StringIds {
	public static final int titleResId = 2131821149;

	public static final int messageResId = 2131821150;

}
