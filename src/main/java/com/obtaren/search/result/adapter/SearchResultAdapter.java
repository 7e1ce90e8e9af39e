/*
 * Feeds a mixed list of item entities to a RecyclerView, where each item's type selects one of the
 * registered providers to bind it. It also builds a two-column grid in which only grid-goods items
 * take a single column. Item types are HashCache hash codes looked up by type-name strings, so the
 * span lookup and the entities must use the same key strings.
 */
package com.obtaren.search.result.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import analytics.TrackEvent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.guess.GuessGoodsGridProvider;

import app.util.HashCache;

import searchresult.SearchStoreProvider;

public final class SearchResultAdapter extends MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder> {
    private final TrackEvent listener;

    public SearchResultAdapter(List<MultiItemEntity> data, TrackEvent event) {
        super(data);
        this.listener = event;
        // Runs after the listener field is set, because registerItemProvider hands that listener
        // to GuessGoodsGridProvider.
        finishInitialize();
    }

    public final GridLayoutManager createGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Grid goods items take one column, every other item spans the full row
                if (position < getData().size()) {
                    int type = getData().get(position).getItemType();
                    // If HashCache has no entry for the key, the value is null and no item gets a
                    // single column.
                    Integer gridGoodsHashCode = HashCache.getHashCode("TYPE_GRID_GOODS_ITEM");
                    if (gridGoodsHashCode != null && type == gridGoodsHashCode) {
                        return 1;
                    }
                }
                // Positions at or past the data size, such as header or footer rows, also land
                // here. For example, position 5 with 5 data items returns 2.
                return layoutManager.getSpanCount();
            }
        });
        return layoutManager;
    }

    @Override
    protected int getViewType(MultiItemEntity t) {
        // A null entity maps to view type -1, so no provider that registers a real type matches
        // it.
        return t == null ? -1 : t.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GuessGoodsGridProvider(listener));
        mProviderDelegate.registerProvider(new SearchStoreProvider());
    }
}
