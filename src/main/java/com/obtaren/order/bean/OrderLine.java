/*
 * Item with no fields; its only behavior is to report a view type hashed from its TYPE string
 * through HashCache.
 */
package com.obtaren.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;

public class OrderLine implements MultiItemEntity {

    public static final String TYPE = "TYPE_ORDER_LINE_ITEM";

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }
}
