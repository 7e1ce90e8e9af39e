package goodsres;

import com.obtaren.shop.R;

/** The restocking mask of the label goods row. */
public final class GuessIdRes {
    /**
     * Same name as its R.id, so renaming that id breaks this class at compile time.
     */
    public static final int llStorageMask = R.id.llStorageMask;

    private GuessIdRes() {
    }
}
