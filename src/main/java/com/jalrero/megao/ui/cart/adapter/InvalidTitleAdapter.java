/*
 * Supplies at most one header row to a vlayout DelegateAdapter: the row count comes only from the
 * firstInitInvalid flag. Callers show or hide the title by changing that flag through
 * setFirstInitInvalid, which also refreshes the section. The row's button hands the tap on to the
 * BoolCallback given at construction.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.callback.BoolCallback;

/**
 * The "失效商品" title above the storehouse cart's invalid rows. It shows while firstInitInvalid
 * is set; its clear button reports true to the callback.
 */
public class InvalidTitleAdapter extends DelegateAdapter.Adapter<InvalidTitleAdapter.ViewHolder> {

    private final Context context;
    private final BoolCallback callback;
    /**
     * Public and writable directly. A direct write does not call notifyDataSetChanged, so the
     * shown row count stays as it was until something refreshes. setFirstInitInvalid sets the flag
     * and refreshes together.
     */
    public boolean firstInitInvalid;

    public InvalidTitleAdapter(Context context, BoolCallback callback, boolean firstInitInvalid) {
        this.context = context;
        this.callback = callback;
        this.firstInitInvalid = firstInitInvalid;
    }

    public void setFirstInitInvalid(boolean firstInitInvalid) {
        this.firstInitInvalid = firstInitInvalid;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One full-width row, which matches a count of at most one.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_invalid_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is attached again on every bind. A null callback turns the tap into a no-op
        // instead of a NullPointerException.
        holder.itemView.findViewById(R.id.tv_btn_clear_invalid).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: a true flag gives one row and a false flag gives none, so the whole title
        // disappears.
        return firstInitInvalid ? 1 : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
