package app.media;

// Android resource ids.
public final class LayoutIds {
	/**
	 * Must equal the generated layout id, or another layout is inflated.
	 */
	public static final int layoutResId = 2131427560;
}
