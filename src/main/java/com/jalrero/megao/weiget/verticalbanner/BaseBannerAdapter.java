/*
 * Holds the list a VerticalBannerView shows and the banner it is attached to. The banner calls
 * getView once to get a single reusable view, then setItem for each entry it shows. setData
 * restarts the attached banner at the first entry.
 */
package com.jalrero.megao.weiget.verticalbanner;

import android.view.View;

import java.util.List;

/**
 * The entries a VerticalBannerView rotates through: makes an entry's view and fills it.
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> data;
    private VerticalBannerView banner;

    public BaseBannerAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        this.data = data;
        if (banner != null) banner.refresh();
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        // A null list counts as empty, and the banner then fills nothing.
        return data == null ? 0 : data.size();
    }

    void attach(VerticalBannerView banner) {
        this.banner = banner;
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T item);
}
