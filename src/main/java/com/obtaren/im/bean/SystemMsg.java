package com.obtaren.im.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A notice from the IM service itself: row type 3 of the chat list. */
public class SystemMsg extends IMMsg implements MultiItemEntity {
    /**
     * Row type 3 for every notice, whatever its msgType.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
