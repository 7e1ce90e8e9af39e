/*
 * Placeholder row for an empty cart that carries no data and only supplies a view type computed
 * from TYPE.
 */
package com.obtaren.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;

public class ShoppingCartEmpty implements MultiItemEntity {
    public static final String TYPE = "TYPE_SHOPPING_CART_EMPTY_ITEM";

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }
}
