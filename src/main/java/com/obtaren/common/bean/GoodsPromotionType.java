/*
 * Maps an int promotion type code to its display label.
 */
package com.obtaren.common.bean;

public class GoodsPromotionType {

    public static final int GENERAL = 0;
    public static final int DISCOUNT = 1;

    public static final String GENERAL_TEXT = "";
    public static final String DISCOUNT_TEXT = "限时折扣";

    /**
     * Codes other than GENERAL and DISCOUNT fall through the switch and return the same empty
     * string as GENERAL.
     */
    public static final String getText(int code) {
        String text = "";

        switch (code) {
            case GENERAL:
                text = GENERAL_TEXT;
                break;
            case DISCOUNT:
                text = DISCOUNT_TEXT;
                break;
        }

        return text;
    }
}
