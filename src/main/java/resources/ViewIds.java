/*
 * Copies R.id values under the same names as the ids, so each field equals the id of that name in
 * the shop R class and in any layout that declares it. The class holds no state and the private
 * constructor stops instances. Many values are shared: firstImage, secondImage and contentLayout
 * equal the fields of those names in resources.IdRes, and container, confirmButton, icon,
 * filterView, refreshLayout and titleText equal IdRes.n, f, f0, A, o1 and B2.
 */
package resources;

import com.obtaren.shop.R;

/** View ids looked up by the bindings that import resources.ViewIds. */
public final class ViewIds {
    public static final int loadingView = R.id.loadingView;
    public static final int requestFailView = R.id.requestFailView;
    public static final int containerLayout = R.id.containerLayout;
    /**
     * Some fields, such as linear_layout and frame_layout, keep the snake_case of their ids while
     * others are camelCase; each field name mirrors its id exactly.
     */
    public static final int linear_layout = R.id.linear_layout;
    public static final int firstImage = R.id.firstImage;
    public static final int secondImage = R.id.secondImage;
    public static final int contentLayout = R.id.contentLayout;
    public static final int separatorView = R.id.separatorView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondRecyclerView = R.id.secondRecyclerView;
    public static final int textView = R.id.textView;
    public static final int firstLayout = R.id.firstLayout;
    public static final int secondLayout = R.id.secondLayout;
    public static final int thirdLayout = R.id.thirdLayout;
    public static final int frame_layout = R.id.frame_layout;
    public static final int innerLayout = R.id.innerLayout;
    public static final int attrFlexbox = R.id.attrFlexbox;
    public static final int attr_list = R.id.attr_list;
    public static final int attr_title_text = R.id.attr_title_text;
    public static final int back_icon = R.id.back_icon;
    public static final int brandList = R.id.brandList;
    public static final int category_list = R.id.category_list;
    public static final int confirmButton = R.id.confirmButton;
    /**
     * Same value as resources.Ids.container and IdRes.n. An Android id need not be unique across
     * layouts, and findViewById returns the first match in the tree it searches.
     */
    public static final int container = R.id.container;
    public static final int container_right_icon = R.id.container_right_icon;
    public static final int empty_container = R.id.empty_container;
    public static final int filterPanel = R.id.filterPanel;
    public static final int filterView = R.id.filterView;
    public static final int frame = R.id.frame;
    public static final int historyPanel = R.id.historyPanel;
    public static final int hotPanel = R.id.hotPanel;
    public static final int icon = R.id.icon;
    public static final int keyboard_layout = R.id.keyboard_layout;
    public static final int left_icon = R.id.left_icon;
    public static final int maxPriceInput = R.id.maxPriceInput;
    public static final int minPriceInput = R.id.minPriceInput;
    public static final int panel = R.id.panel;
    /**
     * panel_one to panel_four and row_one to row_three are separate ids, one per view. A layout
     * that lacks one makes findViewById with that field return null.
     */
    public static final int panel_four = R.id.panel_four;
    public static final int panel_one = R.id.panel_one;
    public static final int panel_three = R.id.panel_three;
    public static final int panel_two = R.id.panel_two;
    public static final int resetButton = R.id.resetButton;
    public static final int result_header = R.id.result_header;
    public static final int result_list = R.id.result_list;
    public static final int results_goods_list = R.id.results_goods_list;
    public static final int right_icon = R.id.right_icon;
    public static final int row_one = R.id.row_one;
    public static final int row_three = R.id.row_three;
    public static final int row_two = R.id.row_two;
    public static final int scrollContainer = R.id.scrollContainer;
    public static final int search_header = R.id.search_header;
    public static final int search_icon = R.id.search_icon;
    public static final int search_input = R.id.search_input;
    public static final int search_result_list = R.id.search_result_list;
    public static final int search_title_text = R.id.search_title_text;
    public static final int suggest_list = R.id.suggest_list;
    public static final int titleText = R.id.titleText;
    public static final int v_divider = R.id.v_divider;

    /**
     * Private, so the class is never instantiated.
     */
    private ViewIds() {
    }
}
