package ids;

import com.obtaren.shop.R;

/** Layouts of ContactMatchList: the list and one matched contact. */
public final class LayoutIds {
    /**
     * The constants point at contact_match_list and item_contact_match.
     */
    public static final int contactMatchList = R.layout.contact_match_list;
    public static final int itemContactMatch = R.layout.item_contact_match;

    private LayoutIds() {
    }
}
