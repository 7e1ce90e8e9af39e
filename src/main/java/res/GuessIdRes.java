package res;

import com.obtaren.shop.R;

/** View ids looked up through res.GuessIdRes by the common module's bindings. */
public final class GuessIdRes {
    // ActivityLanguageChooseBinding: one..four are Chinese, English, Myanmar (Unicode), Zawgyi;
    // LanguageChooseActivity tells the rows apart by R.id.llChinese … llZawgyi.
    public static final int language_image_one = R.id.ivChinese;
    public static final int language_image_two = R.id.ivEnglish;
    public static final int language_image_three = R.id.ivMM3;
    public static final int language_image_four = R.id.ivZawgyi;
    /**
     * Keep the one..four order the same across the image, layout and text ids, or one row's parts
     * will point at different languages.
     */
    public static final int language_layout_one = R.id.llChinese;
    public static final int language_layout_two = R.id.llEnglish;
    public static final int language_layout_three = R.id.llMM3;
    public static final int language_layout_four = R.id.llZawgyi;
    public static final int language_text_one = R.id.tvChinese;
    public static final int language_text_two = R.id.tvEnglish;
    public static final int language_text_three = R.id.tvMM3;
    public static final int language_text_four = R.id.tvZawgyi;

    // ActivityPayResultBinding: the pay result list.
    public static final int recycler_view = R.id.pay_result_list;

    // WidgetVerifyCodeLayoutBinding / WidgetVerifyCodeBinding: the six SMS code boxes.
    public static final int code_one = R.id.code_one;
    public static final int code_two = R.id.code_two;
    public static final int code_three = R.id.code_three;
    public static final int code_four = R.id.code_four;
    public static final int code_five = R.id.code_five;
    public static final int code_six = R.id.code_six;
    /**
     * A seventh id of the code bindings, besides the six boxes.
     */
    public static final int code_text = R.id.code_text;
    /**
     * R.id.code_divider, the divider of the code widgets, not a shared divider id.
     */
    public static final int divider = R.id.code_divider;

    private GuessIdRes() {
    }

    // DialogSingleChooseBinding: the option list and the cancel button.
    public static final int content_layout = R.id.single_choose_options;
    /**
     * R.id.single_choose_cancel: the dialog's cancel button.
     */
    public static final int button = R.id.single_choose_cancel;
}
