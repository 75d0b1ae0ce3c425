/*
 * One section's item list is held here, and each change is reported to the RecyclerView. setData
 * replaces the list and refreshes everything, while addData appends and notifies only the new
 * range. The DelegateAdapter asks each section for its layout helper and view type. Every position
 * of this section returns the same viewType, and onCreateViewHolder builds holders by reflection
 * from holderClass. The listener is only stored here, for subclasses to pass to their holders.
 */
package com.jalrero.megao.base.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;

import java.util.List;

/**
 * One section of a vlayout page: a layout helper, an item layout, a view type and a list of
 * items. The holder class is built from the inflated item by its (View) constructor.
 */
public abstract class BaseQuickDelegateAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    protected Context context;
    protected LayoutHelper helper;
    protected int layoutId;
    protected Class<VH> holderClass;
    protected int viewType;
    protected List<T> datas;
    protected DelegateHolderListener listener;

    public BaseQuickDelegateAdapter(Context context, LayoutHelper helper, int layoutId, Class<VH> holderClass, List<T> datas) {
        // A section made without a view type reports 0 for every item.
        this(context, helper, layoutId, holderClass, 0, datas);
    }

    public BaseQuickDelegateAdapter(Context context, LayoutHelper helper, int layoutId, Class<VH> holderClass, int viewType, List<T> datas) {
        this.context = context;
        this.helper = helper;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
        this.viewType = viewType;
        this.datas = datas;
    }

    public void setListener(DelegateHolderListener listener) {
        this.listener = listener;
    }

    public List<T> getData() {
        return datas;
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        // With no list yet, the first batch becomes the list through a full refresh.
        if (datas == null) {
            setData(more);
        } else if (more != null) {
            // Example: with 10 items, adding 5 gives start 10, so rows 10 to 14 are announced as
            // inserted. The list passed in is appended to in place, so it must be mutable.
            int start = datas.size();
            datas.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        try {
            // getConstructor finds only a public constructor taking a View. A holder without one
            // fails here with an IllegalStateException naming the class.
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty section.
        return datas == null ? 0 : datas.size();
    }
}
