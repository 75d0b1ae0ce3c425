// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at 2.x.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which view type it is. */
public interface MultiItemEntity {
    int getItemType();
}
