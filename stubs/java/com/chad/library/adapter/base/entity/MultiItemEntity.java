// Small stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry), written from the app's callers.
package com.chad.library.adapter.base.entity;

/** A list row that tells a multi-type adapter which view type it is. */
public interface MultiItemEntity {
    int getItemType();
}
