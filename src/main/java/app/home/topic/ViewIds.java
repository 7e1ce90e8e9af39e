/*
 * Collects the view id constants of the topic page's rows so binding code reads them from one
 * place. Android view ids are app-wide, so rows built from different layouts may use the same id.
 */
package app.home.topic;

import com.obtaren.shop.R;

/** View ids of the topic page. */
public final class ViewIds {
    public static final int banner = R.id.banner;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int containerLayout = R.id.containerLayout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int flexboxLayout = R.id.flexboxLayout;
    public static final int imageView = R.id.imageView;
    public static final int ivImage = R.id.ivImage;
    /**
     * ivImage1 to ivImage5 are separate ids, one for each image slot.
     */
    public static final int ivImage1 = R.id.ivImage1;
    public static final int ivImage2 = R.id.ivImage2;
    public static final int ivImage3 = R.id.ivImage3;
    public static final int ivImage4 = R.id.ivImage4;
    public static final int ivImage5 = R.id.ivImage5;
    public static final int ivLeftImage = R.id.ivLeftImage;
    public static final int ivRightImage1 = R.id.ivRightImage1;
    public static final int ivRightImage2 = R.id.ivRightImage2;
    public static final int llContent = R.id.llContent;
    public static final int llCountdown = R.id.llCountdown;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    /**
     * The list is alphabetical, so tvMore sits between the countdown's tvMinute and tvSecond.
     */
    public static final int tvHour = R.id.tvHour;
    public static final int tvMinute = R.id.tvMinute;
    public static final int tvMore = R.id.tvMore;
    public static final int tvSecond = R.id.tvSecond;
    public static final int userGuideBar = R.id.userGuideBar;

    /**
     * The class cannot be instantiated; only its static ids are used.
     */
    private ViewIds() {
    }
}
