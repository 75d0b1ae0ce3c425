// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at 2.x.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** An item of a sectioned list: either a header (with its title) or a content item {@code t}. */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
