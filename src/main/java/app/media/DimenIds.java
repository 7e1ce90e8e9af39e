/*
 * Two fixed dimension resource ids, kept as plain integer constants.
 */
package app.media;

// Android resource ids.
public final class DimenIds {
	public static final int iconResId = 2131165593;

	public static final int labelResId = 2131165678;
}
