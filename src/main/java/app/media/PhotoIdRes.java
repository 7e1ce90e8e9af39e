package app.media;

// Android resource ids.
public final class PhotoIdRes {
	/**
	 * Each value must equal its generated resource id, or the wrong drawable appears.
	 */
	public static final int cancelIconResId = 2131231151;
	public static final int confirmIconResId = 2131231858;
	public static final int closeIconResId = 2131232152;
	public static final int backIconResId = 2131232246;

}
