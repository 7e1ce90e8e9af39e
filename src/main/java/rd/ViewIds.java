/*
 * Gives the store screens' view ids Java names in package rd, in a class that cannot be
 * instantiated. Several packages declare a class called ViewIds, so the import alone decides which
 * set of names a binding sees.
 */
package rd;

import com.obtaren.shop.R;

/** View ids looked up by the store bindings that import rd.ViewIds. */
public final class ViewIds {
    /**
     * Each field here reads the R.id of the same name, so a view renamed in its layout needs the
     * matching field renamed too, or the reference to R no longer compiles.
     */
    public static final int contentFrame = R.id.contentFrame;
    public static final int searchHeader = R.id.searchHeader;
    public static final int backImage = R.id.backImage;
    public static final int voiceImage = R.id.voiceImage;
    public static final int scanImage = R.id.scanImage;
    public static final int searchEdit = R.id.searchEdit;
    public static final int headerLayout = R.id.headerLayout;
    /** The store home. */
    public static final int containerLayout = R.id.containerLayout;
    public static final int firstImage = R.id.firstImage;
    public static final int secondImage = R.id.secondImage;
    public static final int imageLeft = R.id.imageLeft;
    public static final int imageRight = R.id.imageRight;
    public static final int leftLayout = R.id.leftLayout;
    public static final int rightLayout = R.id.rightLayout;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int scrollableLayout = R.id.scrollableLayout;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;

    private ViewIds() {
    }
}
