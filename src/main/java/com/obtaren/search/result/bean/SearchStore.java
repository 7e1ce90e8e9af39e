/*
 * Store info that can appear as a search-result list item, with its view type taken from HashCache
 * for the TYPE key.
 */
package com.obtaren.search.result.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.StoreInfo;

import app.util.HashCache;

public class SearchStore extends StoreInfo implements MultiItemEntity {
    public static final String TYPE = "TYPE_SEARCH_STORE_RESULT_ITEM";

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }
}
