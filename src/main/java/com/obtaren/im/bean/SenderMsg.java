package com.obtaren.im.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A message the member sent: row type 1 of the chat list. */
public class SenderMsg extends IMMsg implements MultiItemEntity {
    /**
     * Row type 1 for every sent message, whatever its msgType.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
