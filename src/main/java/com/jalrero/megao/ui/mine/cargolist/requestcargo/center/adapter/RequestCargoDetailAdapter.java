/*
 * Shows a cargo request's pictures in a RecyclerView, one image per row loaded from its URL, with
 * each cell's delete icon hidden. setNewData swaps the list and redraws every cell. The listener
 * can be set at any time, because the click handler reads the field when the tap happens rather
 * than when the cell is bound.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

/**
 * The pictures of a cargo request, one cell each; a tap hands the whole list and the cell's
 * position to the listener.
 */
public class RequestCargoDetailAdapter extends RecyclerView.Adapter<RequestCargoDetailAdapter.ViewHolder> {

    /**
     * Held by reference and read on each bind; null counts as no pictures.
     */
    private List<ApiGoodsCargoDetailBean.ImageBean> data;
    private final Context context;
    private OnItemClickListener listener;

    public RequestCargoDetailAdapter(List<ApiGoodsCargoDetailBean.ImageBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setNewData(List<ApiGoodsCargoDetailBean.ImageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(context, parent, R.layout.item_cargo_is_goods_img));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the current list, so a caller that changes that list should pass it
        // through setNewData.
        ImageLoader.create(context).setUrl(data.get(position).url).loadInto(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind, so a cell that
                // has moved since it was bound reports where it is now.
                listener.onItemClick(data, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_goods_img);
            // The shared cell layout carries a delete icon; it is always hidden here, since this
            // adapter offers no delete.
            itemView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<ApiGoodsCargoDetailBean.ImageBean> data, int position);
    }
}
