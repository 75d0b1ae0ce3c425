/*
 * Shows sender names with their enabled state, plus edit and delete buttons. Its own items list is
 * filled by the constructor, replaced by setData and extended by addData, with null lists skipped
 * each time. removeItem drops one row with a per-item removal notice. Row, edit and delete taps
 * all go to a single OnChildItemClickListener, which gets the holder's position at the moment of
 * the tap.
 */
package com.jalrero.megao.ui.mine.editsender.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄件人列表 adapter: a row per sender name with its enabled state, edit and delete.
 */
public class SenderListAdapter extends RecyclerView.Adapter<SenderListAdapter.SenderHolder> {
    private final Context context;
    /**
     * The adapter keeps its own list, so later changes to a caller's list do not show here until
     * setData or addData is called.
     */
    public final List<ApiSenderNameListBean.Data> items = new ArrayList<>();
    private OnChildItemClickListener listener;

    public SenderListAdapter(Context context, List<ApiSenderNameListBean.Data> data) {
        this.context = context;
        if (data != null) {
            items.addAll(data);
        }
    }

    public void setData(List<ApiSenderNameListBean.Data> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<ApiSenderNameListBean.Data> data) {
        if (data != null) {
            items.addAll(data);
        }
        // Even an append redraws every row.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions out of range are ignored, including -1, which getAdapterPosition returns for a
        // row that has no position at that moment.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // Only that row is removed. Later rows shift up, and their taps stay correct because
            // each tap reads the holder's position when it happens.
            notifyItemRemoved(position);
        }
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SenderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SenderHolder(LayoutInflater.from(context).inflate(R.layout.item_sender_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SenderHolder holder, int position) {
        ApiSenderNameListBean.Data item = items.get(position);
        holder.nameTv.setText(item.sender_name);
        // Only is_enable 1 counts as enabled. It sets both the selected state and the label, and
        // any other value shows as disabled.
        holder.enableTv.setSelected(item.is_enable == 1);
        holder.enableTv.setText(item.is_enable == 1 ? "已启用" : "已禁用");
        // The listener is read at tap time, so one set after binding still receives taps, and null
        // listeners are skipped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item, holder.getAdapterPosition());
        });
        holder.editTv.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(item, holder.getAdapterPosition());
        });
        holder.deleteTv.setOnClickListener(v -> {
            // Delete hands over only the sender id and position, not the whole row.
            if (listener != null) listener.onDeleteClick(item.id, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row, edit and delete taps each arrive with the row's current position.
     */
    public interface OnChildItemClickListener {
        void onDeleteClick(String senderId, int position);

        void onEditClick(ApiSenderNameListBean.Data item, int position);

        void onItemClick(ApiSenderNameListBean.Data item, int position);
    }

    static class SenderHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView enableTv;
        final TextView editTv;
        final TextView deleteTv;

        SenderHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_sender_name);
            enableTv = itemView.findViewById(R.id.tv_sender_enable);
            editTv = itemView.findViewById(R.id.tv_sender_edit);
            deleteTv = itemView.findViewById(R.id.tv_sender_delete);
        }
    }
}
