package resources;

import com.obtaren.shop.R;

/** View ids looked up by the distribution bindings (com.obtaren.distribution.databinding). */
public final class Ids {
    /** The ContainerLayout of the distribution screen and list; TitleBar finds it by this id. */
    public static final int container = R.id.container;
    /**
     * distribution_content is its own resource and does not share a value with contentLayout.
     */
    public static final int content = R.id.distribution_content;
    // DialogChooseSelectDateBinding
    public static final int button = R.id.date_clear_button;
    public static final int panel = R.id.date_panel;
    /** The mask laid over the wheels while "no month" is selected. */
    public static final int divider = R.id.date_mask;
    public static final int left_wheel = R.id.month_wheel;
    public static final int title_text = R.id.date_cancel;
    public static final int confirm_text = R.id.date_confirm;
    public static final int right_wheel = R.id.year_wheel;
    // FragmentDistributionBinding
    public static final int scroll_layout = R.id.scroll_layout;
    /** The "copy" button beside the invite code. */
    public static final int distribution_title = R.id.copy_invite_code;
    public static final int desc_text = R.id.invite_code;
    public static final int value_text = R.id.today_income;
    public static final int label_text = R.id.total_income;
    public static final int guide_bar = R.id.guide_bar;
    public static final int view_pager = R.id.view_pager;
    public static final int tab_layout = R.id.tab_layout;
    // FragmentDistributionListBinding
    public static final int header_layout = R.id.header_layout;
    public static final int footer_layout = R.id.footer_layout;
    public static final int recycler_view = R.id.recycler_view;
    public static final int left_text = R.id.left_text;
    public static final int right_text = R.id.right_text;

    private Ids() {
    }
}
