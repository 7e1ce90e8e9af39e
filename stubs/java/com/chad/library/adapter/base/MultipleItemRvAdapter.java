// Small stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry), written from the app's callers.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * An adapter whose rows are drawn by providers, one per view type. A subclass registers them in
 * registerItemProvider through mProviderDelegate, called by finishInitialize (call it from the
 * constructor), and maps each item to its type in getViewType. An item whose type has no provider
 * gets an empty row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    private BaseItemProvider provider(int viewType) {
        return mProviderDelegate == null ? null : mProviderDelegate.getItemProviders().get(viewType);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = provider(viewType);
        if (provider == null) {
            return createBaseViewHolder(new View(parent.getContext()));
        }
        provider.mContext = parent.getContext();
        return createBaseViewHolder(mLayoutInflater.inflate(provider.layout(), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = provider(helper.getItemViewType());
        if (provider != null) {
            provider.mContext = helper.itemView.getContext();
            provider.convert(helper, item, getBindPosition());
        }
    }
}
