package app.media;

// Android resource ids.
public final class DialogIds {
	/**
	 * Must equal the id generated for the packaged resource, or the lookup hits another one.
	 */
	public static final int dialogResId = 2131034332;
}
