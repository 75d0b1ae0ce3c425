// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One RecyclerView adapter made of sub-adapters shown one after another, each laid out by the
 * {@link LayoutHelper} it creates. Sub-adapters' own notifications are passed on at their place in the whole.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    /**
     * The flag is stored but never read, so view types are always remapped per sub-adapter here;
     * in vlayout, a true flag makes all sub-adapters share their own view types unchanged.
     */
    private final boolean mHasConsistItemType;
    private final List<Entry> mEntries = new ArrayList<>();
    private int mTotal;

    /** Global view types: which sub-adapter made a type, and its own type there. */
    private final Map<Adapter, Map<Integer, Integer>> mTypeIds = new HashMap<>();
    private final SparseArray<Adapter> mTypeAdapters = new SparseArray<>();
    private final SparseArray<Integer> mTypeLocal = new SparseArray<>();
    private int mNextType = 1;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
    }

    private final class Entry extends RecyclerView.AdapterDataObserver {
        final Adapter adapter;
        final LayoutHelper helper;
        int start;

        Entry(Adapter adapter) {
            this.adapter = adapter;
            this.helper = adapter.onCreateLayoutHelper();
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeChanged(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            updateRanges();
            notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a whole data-set change here, where vlayout passes it on as
            // an item move at the positions shifted by this sub-adapter's start.
            updateRanges();
            notifyDataSetChanged();
        }
    }

    // ---- sub-adapters ----

    public void setAdapters(@Nullable List<Adapter> adapters) {
        for (Entry entry : mEntries) {
            entry.adapter.unregisterAdapterDataObserver(entry);
        }
        mEntries.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                attach(mEntries.size(), adapter);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    public void addAdapters(int position, @Nullable List<Adapter> adapters) {
        if (adapters == null || adapters.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, mEntries.size()));
        for (Adapter adapter : adapters) {
            attach(position++, adapter);
        }
        updateRanges();
        notifyDataSetChanged();
    }

    public void addAdapters(@Nullable List<Adapter> adapters) {
        addAdapters(mEntries.size(), adapters);
    }

    public void addAdapter(int position, @Nullable Adapter adapter) {
        if (adapter != null) {
            List<Adapter> one = new ArrayList<>();
            one.add(adapter);
            addAdapters(position, one);
        }
    }

    public void addAdapter(@Nullable Adapter adapter) {
        addAdapter(mEntries.size(), adapter);
    }

    public void removeAdapter(@Nullable Adapter adapter) {
        for (int i = 0; i < mEntries.size(); i++) {
            if (mEntries.get(i).adapter == adapter) {
                adapter.unregisterAdapterDataObserver(mEntries.remove(i));
                updateRanges();
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void removeAdapter(int index) {
        if (index >= 0 && index < mEntries.size()) {
            removeAdapter(mEntries.get(index).adapter);
        }
    }

    public void removeFirstAdapter() {
        removeAdapter(0);
    }

    public void removeLastAdapter() {
        removeAdapter(mEntries.size() - 1);
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return mEntries.size();
    }

    /** The index of the sub-adapter that shows this position, or -1. */
    public int findAdapterPositionByPosition(int position) {
        for (int i = 0; i < mEntries.size(); i++) {
            Entry entry = mEntries.get(i);
            if (position >= entry.start && position < entry.start + entry.adapter.getItemCount()) {
                return i;
            }
        }
        return -1;
    }

    /** The position inside its sub-adapter of this position of the whole. */
    public int findOffsetPosition(int position) {
        int index = findAdapterPositionByPosition(position);
        return index < 0 ? -1 : position - mEntries.get(index).start;
    }

    @Nullable
    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < mEntries.size() ? mEntries.get(index).adapter : null;
    }

    private void attach(int index, Adapter adapter) {
        Entry entry = new Entry(adapter);
        adapter.registerAdapterDataObserver(entry);
        mEntries.add(index, entry);
    }

    private void updateRanges() {
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Entry entry : mEntries) {
            entry.start = start;
            int count = entry.adapter.getItemCount();
            entry.helper.setItemCount(count);
            entry.helper.setRange(start, start + count - 1);
            helpers.add(entry.helper);
            start += count;
        }
        mTotal = start;
        mLayoutManager.setLayoutHelpers(helpers);
    }

    private Entry entryAt(int position) {
        int index = findAdapterPositionByPosition(position);
        return index < 0 ? null : mEntries.get(index);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        Entry entry = entryAt(position);
        if (entry == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int local = entry.adapter.getItemViewType(position - entry.start);
        Map<Integer, Integer> ids = mTypeIds.get(entry.adapter);
        if (ids == null) {
            ids = new HashMap<>();
            mTypeIds.put(entry.adapter, ids);
        }
        Integer type = ids.get(local);
        if (type == null) {
            type = mNextType++;
            ids.put(local, type);
            mTypeAdapters.put(type, entry.adapter);
            mTypeLocal.put(type, local);
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        Entry entry = entryAt(position);
        return entry == null ? RecyclerView.NO_ID : entry.adapter.getItemId(position - entry.start);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = mTypeAdapters.get(viewType);
        if (adapter == null) {
            throw new IllegalStateException("no sub-adapter for view type " + viewType);
        }
        return adapter.onCreateViewHolder(parent, mTypeLocal.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Entry entry = entryAt(position);
        if (entry == null) {
            return;
        }
        entry.adapter.onBindViewHolder(holder, position - entry.start);
        entry.adapter.onBindViewHolderWithOffset(holder, position - entry.start, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Entry entry = entryAt(position);
        if (entry == null) {
            return;
        }
        entry.adapter.onBindViewHolder(holder, position - entry.start, payloads);
        entry.adapter.onBindViewHolderWithOffset(holder, position - entry.start, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    /** A sub-adapter: a plain RecyclerView adapter that also says how its rows are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal, List<Object> payloads) {
        }
    }
}
