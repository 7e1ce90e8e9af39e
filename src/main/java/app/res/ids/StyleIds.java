/*
 * Three fixed int constants given directly, so they can serve as switch case labels.
 */
package app.res.ids;

public final class StyleIds {

    public static final int STYLE_1 = 2131886370;
    public static final int STYLE_2 = 2131886371;
    public static final int STYLE_3 = 2131887218;

}
