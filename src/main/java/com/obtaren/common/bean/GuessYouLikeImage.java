/*
 * A list entry without data whose only role is to report the view type derived from TYPE through
 * HashCache.
 */
package com.obtaren.common.bean;

import app.util.HashCache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessYouLikeImage implements MultiItemEntity {

    public static final String TYPE = "TYPE_GUESS_YOU_LIKE_IMAGE_TITLE";

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }
}
