/*
 * Routes each MultiItemEntity to the provider registered for its item type, so one list can mix
 * team-member rows and balance-record rows.
 */
package com.obtaren.dealer.ui.distribution.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.distribution.adapter.BalanceRecordProvider;
import app.distribution.adapter.TeamMemberProvider;

/**
 * The distribution lists: team members (view type 101) and balance records (102), each drawn by
 * its provider.
 */
public class DistributionAdapter extends MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder> {

    public DistributionAdapter(List<MultiItemEntity> data) {
        super(data);
        // The multi-provider base needs this call once the data is set; it runs
        // registerItemProvider to fill mProviderDelegate before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiItemEntity item) {
        // The item's own type picks the provider, so the types the items carry must match the view
        // types the two providers declare.
        return item.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TeamMemberProvider());
        mProviderDelegate.registerProvider(new BalanceRecordProvider());
    }
}
