/*
 * Collects the view ids the recharge bindings look up, in one class that cannot be instantiated;
 * each field except the last two reads the R.id of the same name.
 */
package rechargeres;

import com.obtaren.shop.R;

/** Views of the recharge bindings; l and C are ContactMatchList's backdrop and list. */
public final class ViewIds {
    /**
     * Fields with plain names such as titleText, button and headerLayout read shared R.id names,
     * so one id can belong to views in different layouts; a binding finds it within its own
     * inflated view.
     */
    public static final int contactList = R.id.contactList;
    public static final int container = R.id.container;
    public static final int inputText = R.id.inputText;
    public static final int frameLayout = R.id.frameLayout;
    public static final int imageView = R.id.imageView;
    public static final int topLayout = R.id.topLayout;
    public static final int middleLayout = R.id.middleLayout;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int headerLayout = R.id.headerLayout;
    public static final int titleText = R.id.titleText;
    public static final int priceText = R.id.priceText;
    public static final int divider = R.id.divider;
    public static final int button = R.id.button;
    public static final int firstList = R.id.firstList;
    public static final int secondList = R.id.secondList;
    public static final int scrollView = R.id.scrollView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int amountInput = R.id.amountInput;
    public static final int closeImage = R.id.closeImage;
    public static final int hintText = R.id.hintText;
    public static final int voucherList = R.id.voucherList;
    public static final int bottomView = R.id.bottomView;
    public static final int goodsList = R.id.goodsList;
    public static final int l = R.id.ll_contact;
    public static final int C = R.id.rv_contact;

    private ViewIds() {
    }
}
