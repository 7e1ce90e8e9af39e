/*
 * Maps short field names to view ids of the shop R class, one static int per id, with no behaviour
 * of its own. Several fields hold the same id as fields elsewhere: contentLayout, firstImage and
 * secondImage equal the fields of those names in resources.ViewIds, and n, f, f0, A, o1 and B2
 * equal ViewIds.container, confirmButton, icon, filterView, refreshLayout and titleText. Renaming
 * any of these ids in a layout therefore changes every alias at once.
 */
package resources;

import com.obtaren.shop.R;

/** View ids of the scan and user layouts. */
public final class IdRes {
    public static final int contentLayout = R.id.contentLayout;
    public static final int firstImage = R.id.firstImage;
    public static final int secondImage = R.id.secondImage;
    public static final int resultText = R.id.resultText;

    // FragmentMineBinding and FragmentGoodsFavoriteListBinding (user screens).
    public static final int p = R.id.statusBarView;
    public static final int Y = R.id.settingsIcon;
    public static final int a0 = R.id.avatarImage;
    public static final int b0 = R.id.vipIcon;
    public static final int R0 = R.id.orderLayout;
    public static final int S0 = R.id.walletLayout;
    public static final int o1 = R.id.refreshLayout;
    public static final int t1 = R.id.couponLayout;
    public static final int v1 = R.id.favoriteLayout;
    public static final int I1 = R.id.menuList;
    public static final int o2 = R.id.nicknameText;
    public static final int z2 = R.id.phoneText;
    public static final int I2 = R.id.dividerView;
    public static final int n = R.id.container;
    public static final int A = R.id.filterView;
    public static final int I = R.id.backIcon;
    public static final int V = R.id.searchIcon;
    public static final int s0 = R.id.toolbarLayout;
    public static final int u1 = R.id.emptyLayout;
    public static final int E1 = R.id.goodsList;
    public static final int G = R.id.closeIcon;
    public static final int c1 = R.id.voucherLoadingView;
    public static final int K1 = R.id.voucherList;

    // ActivityUpdatePasswordBinding.
    public static final int f = R.id.confirmButton;
    public static final int x = R.id.passwordEdit;
    public static final int y = R.id.repeatPasswordEdit;
    public static final int f0 = R.id.icon;
    public static final int Q0 = R.id.headerLayout;
    public static final int Q1 = R.id.formLayout;
    public static final int B2 = R.id.titleText;

    /**
     * Private, so the class is never instantiated and only serves as a holder of constants.
     */
    private IdRes() {
    }
}
