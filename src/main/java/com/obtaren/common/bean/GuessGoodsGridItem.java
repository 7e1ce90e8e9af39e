/*
 * Wraps a GoodsVo as a grid entry for a multi-type list adapter. It reports a view type derived
 * from TYPE through HashCache and carries an optional TrackEvent.
 */
package com.obtaren.common.bean;

import analytics.TrackEvent;

import app.util.HashCache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessGoodsGridItem extends GoodsVo implements MultiItemEntity {

    public static final String TYPE = "TYPE_GRID_GOODS_ITEM";

    private TrackEvent event;

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public TrackEvent getEvent() {
        return event;
    }

    public void setEvent(TrackEvent event) {
        this.event = event;
    }
}
