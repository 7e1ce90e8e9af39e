/*
 * Four fixed int constants set in a static block, so they are not constant expressions and cannot
 * be switch case labels.
 */
package app.res.ids;

public final class AttrIds {

    public final static int ATTR_1;
    public final static int ATTR_2;
    public final static int ATTR_3;
    public final static int ATTR_4;

    static {
        ATTR_1 = 2130771995;
        ATTR_2 = 2130771996;
        ATTR_3 = 2130771997;
        ATTR_4 = 2130771998;
    }

}
