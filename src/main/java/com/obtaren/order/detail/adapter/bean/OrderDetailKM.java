/*
 * A card-code row in the order detail list. It holds label/value pairs that the caller adds to the
 * mutable kmList, and an isLast flag. Its view type comes from hashing TYPE, so it must match the
 * type that OrderDetailKmProvider registers.
 */
package com.obtaren.order.detail.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

/**
 * A card-code (卡密) row of the order detail: label and value lines; the last such row is followed
 * by a space.
 */
public class OrderDetailKM implements MultiItemEntity {
    public static final String TYPE = "TYPE_DETAIL_ORDER_KM_ITEM";

    private boolean isLast;
    /**
     * The list is final but mutable: callers fill it through getKmList() instead of setting it.
     */
    private final List<Km> kmList = new ArrayList<>();

    @Override
    public int getItemType() {
        // The view type is derived from the TYPE string each time, so two classes that use the
        // same string would share a provider.
        return HashCache.getHashCode(TYPE);
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public List<Km> getKmList() {
        return kmList;
    }

    public static class Km {
        private final String id;
        private final String value;

        public Km(String id, String value) {
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
