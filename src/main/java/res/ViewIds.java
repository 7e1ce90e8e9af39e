/*
 * Names the view ids used by the confirm dialog, the cart screens and rows, the category screens,
 * the order dialogs and widgets, the flash sales screen and EmptyView, in a class that cannot be
 * instantiated. Most fields read the R.id of the same name; where a name differs, the line or its
 * comment shows which id it reads. Several pairs read one id, so a change to that view's id in a
 * layout affects both names at once.
 */
package res;

import com.obtaren.shop.R;

/** View ids used through the res package (confirm dialog, cart screens and rows). */
public final class ViewIds {
    /**
     * The confirm_layout_ fields are the confirm dialog's message area, action area and its
     * positive, neutral and negative areas.
     */
    public static final int confirm_layout_actions = R.id.confirm_layout_actions;
    public static final int confirm_layout_message = R.id.confirm_layout_message;
    public static final int confirm_layout_negative = R.id.confirm_layout_negative;
    public static final int confirm_layout_neutral = R.id.confirm_layout_neutral;
    public static final int confirm_layout_positive = R.id.confirm_layout_positive;
    /**
     * The frame the cart screens put ShoppingCartFragment into. Their bindings look that frame up
     * as content_container (the cart activity's layout has no other container), so this name
     * stands for that id.
     */
    public static final int content_layout = R.id.content_container;
    /**
     * The cart fields below are sorted by field name, which places the aliases storeEntry,
     * storeSelect and storeVoucher apart from the ids they share.
     */
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int bottomLine = R.id.bottomLine;
    public static final int contentLayout = R.id.contentLayout;
    public static final int imageView = R.id.imageView;
    public static final int infoLayout = R.id.infoLayout;
    public static final int ivCheck = R.id.ivCheck;
    public static final int ivGoods = R.id.ivGoods;
    public static final int ivSkuSelect = R.id.ivSkuSelect;
    public static final int llConform = R.id.llConform;
    public static final int llHeader = R.id.llHeader;
    public static final int llSkuInfo = R.id.llSkuInfo;
    public static final int llVoucher = R.id.llVoucher;
    public static final int messageText = R.id.messageText;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int rlSoldOut = R.id.rlSoldOut;
    public static final int statusText = R.id.statusText;
    public static final int stepper = R.id.stepper;
    /**
     * storeEntry reads the same id as tvStoreName, storeSelect the same as ivCheck and
     * storeVoucher the same as llVoucher; both names of a pair find the same view, and a renamed
     * id must be changed in both fields.
     */
    public static final int storeEntry = R.id.tvStoreName;
    public static final int storeSelect = R.id.ivCheck;
    public static final int storeVoucher = R.id.llVoucher;
    public static final int tabLayout = R.id.tabLayout;
    public static final int titleText = R.id.titleText;
    public static final int tvConformRule = R.id.tvConformRule;
    public static final int tvGoodsName = R.id.tvGoodsName;
    public static final int tvOriginPrice = R.id.tvOriginPrice;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvRiceBox = R.id.tvRiceBox;
    public static final int tvStoreName = R.id.tvStoreName;
    public static final int tvTotal = R.id.tvTotal;
    public static final int viewPager = R.id.viewPager;

    // Category screens (com.obtaren.category).
    public static final int tvCategory = R.id.tvCategory;
    public static final int line = R.id.line;
    public static final int ivCategory = R.id.ivCategory;
    /** A category row's container (not R.id.container, which TitleBar reads as a ContainerLayout). */
    public static final int container = R.id.itemContainer;
    public static final int tvGroup = R.id.tvGroup;
    /** ZegoMartCategoryActivity's fragment frame (the binding's frameLayout). */
    public static final int fragmentContainer = R.id.frame_layout;
    public static final int topBar = R.id.topBar;
    public static final int searchLayout = R.id.searchLayout;
    public static final int menuIcon = R.id.menuIcon;
    /**
     * These carry the prefix of the widget_clear_btn_edit_text layout that res.LayoutIds names:
     * its edit text and its clear image.
     */
    public static final int clear_btn_edit_text_edit_text = R.id.clear_btn_edit_text_edit_text;
    public static final int clear_btn_edit_text_image_clear = R.id.clear_btn_edit_text_image_clear;

    // Order dialogs and widgets (payment method, SMS code, out of stock).
    public static final int icon = R.id.icon;
    /**
     * icon, list, the left and right layouts and the three text ids have plain names, so they are
     * shared R ids that other layouts may use too; each binding finds them within its own view.
     */
    public static final int list = R.id.list;
    public static final int leftLayout = R.id.leftLayout;
    public static final int rightLayout = R.id.rightLayout;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    public static final int thirdText = R.id.thirdText;
    public static final int codeContentLayout = R.id.codeContentLayout;
    public static final int passwordInput = R.id.passwordInput;
    public static final int progressBar = R.id.progressBar;
    /**
     * methodRow1 to methodRow6 are six separate ids with one field each; this class offers no name
     * for a seventh row.
     */
    public static final int methodRow1 = R.id.methodRow1;
    public static final int methodRow2 = R.id.methodRow2;
    public static final int methodRow3 = R.id.methodRow3;
    public static final int methodRow4 = R.id.methodRow4;
    public static final int methodRow5 = R.id.methodRow5;
    public static final int methodRow6 = R.id.methodRow6;
    /**
     * verifyTitleText and verifyMessageText carry a verify prefix, so they are ids distinct from
     * titleText and messageText above; subtitleText between them has no prefix.
     */
    public static final int verifyTitleText = R.id.verifyTitleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int verifyMessageText = R.id.verifyMessageText;
    public static final int verifyCodeInput = R.id.verifyCodeInput;
    public static final int button = R.id.button;

    // The order widgets: OrderSkuBaseInfoView and OrderActionBtnLayout.
    public static final int image = R.id.image;
    public static final int skuTitleText = R.id.skuTitleText;
    public static final int priceText = R.id.priceText;
    public static final int skuText = R.id.skuText;
    public static final int stockText = R.id.stockText;
    public static final int actionIcon = R.id.actionIcon;
    public static final int flexLayout = R.id.flexLayout;
    /**
     * actionText1 to actionText9 are separate fields, not an array, so code that walks them has to
     * name each field.
     */
    public static final int actionText1 = R.id.actionText1;
    public static final int actionText2 = R.id.actionText2;
    public static final int actionText3 = R.id.actionText3;
    public static final int actionText4 = R.id.actionText4;
    public static final int actionText5 = R.id.actionText5;
    public static final int actionText6 = R.id.actionText6;
    public static final int actionText7 = R.id.actionText7;
    public static final int actionText8 = R.id.actionText8;
    public static final int actionText9 = R.id.actionText9;

    // The flash sales screen (ActivityFlashSalesBinding).
    public static final int containerPrimary = R.id.containerPrimary;
    public static final int containerSecondary = R.id.containerSecondary;
    public static final int headerLayout = R.id.headerLayout;
    public static final int footerLayout = R.id.footerLayout;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerList = R.id.recyclerList;
    public static final int recyclerGoods = R.id.recyclerGoods;

    // EmptyView.
    public static final int empty_view_image_pic = R.id.empty_view_image_pic;
    public static final int empty_view_text_content = R.id.empty_view_text_content;
    public static final int empty_view_text_title = R.id.empty_view_text_title;

    private ViewIds() {
    }
}
