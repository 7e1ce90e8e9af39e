/*
 * Constants for icon drawables and preview-screen views. The first four are fixed numbers, while
 * the last four are read from another package's generated R class, so they follow that class's
 * values.
 */
package app.media;

// Android resource ids.
public final class PhotoIdRes {
	public static final int cancelIconResId = 2131231151;
	public static final int confirmIconResId = 2131231858;
	public static final int closeIconResId = 2131232152;
	public static final int backIconResId = 2131232246;
	/** The preview screen's frame that holds the cover. */
	public static final int coverContainer = com.obtaren.shop.R.id.cover_container;
	public static final int iv_cover = com.obtaren.shop.R.id.iv_cover;
	public static final int tv_vertical_title = com.obtaren.shop.R.id.tv_vertical_title;
	public static final int tv_caption = com.obtaren.shop.R.id.tv_caption;

}
