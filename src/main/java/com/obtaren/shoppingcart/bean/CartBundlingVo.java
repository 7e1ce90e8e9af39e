package com.obtaren.shoppingcart.bean;

/**
 * A bundle offer in a store's cart block; only whether the member picked it is read, to tell
 * confirm order that the checkout holds a bundle.
 */
public class CartBundlingVo {
    /**
     * Defaults to false, so a bundle the reply leaves unmarked counts as not picked.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
