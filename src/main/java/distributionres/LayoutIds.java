package distributionres;

import com.obtaren.shop.R;

/** Layouts of the distribution screens inflated by id. */
public final class LayoutIds {
    /**
     * The constant name differs from its layout file, fragment_team_empty.
     */
    public static final int fragmentEmptyTeam = R.layout.fragment_team_empty;

    private LayoutIds() {
    }
}
