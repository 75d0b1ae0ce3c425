/*
 * Backs a RecyclerView of goods photos in which a placeholder item flagged isAddImg sits at the
 * end of the list as the add tile while fewer than four photos are held. addImg inserts a photo
 * just before that tile and removeImg deletes one, putting the tile back when it has gone. Taps on
 * either kind of item are reported to the OnChildClickListener with the bound position, and the
 * caller then calls addImg or removeImg. getGoodsCount counts only real photos, not the tile.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.goodscargo.GoodsCargoImgBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AddGoodsImgAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept by reference and changed in place, so getImgs returns the same
     * live list the caller handed over.
     */
    private LinkedList<GoodsCargoImgBean> imgs;
    private Context context;

    private OnChildClickListener listener;

    public void addImg(GoodsCargoImgBean img) {
        if(imgs != null) {
            int size = imgs.size();
            // Inserts before the last element, which must already be the add tile; the list needs
            // at least that one item for size - 1 to be a valid index.
            imgs.add(size - 1, img);
            notifyItemInserted(size - 1);
            // Example: [p1,p2,p3,add] has size 4, and after inserting p4 it is [p1,p2,p3,p4,add];
            // removing index 4 drops the add tile, so at most four photos are held.
            if(size == 4){
                imgs.remove(4);
                notifyItemRemoved(4);
            }
        }
    }

    public void removeImg(int position) {
        // Requires more than one item, so the list is never emptied, and the position must be
        // within it.
        if(imgs != null && imgs.size() > 1 && position < imgs.size()) {
            imgs.remove(position);
            notifyItemRemoved(position);
            // Rebinds the items from the removed position on, so their click listeners capture
            // their new positions.
            notifyItemRangeChanged(position, imgs.size());
            // After deleting from a full list of four photos the last item is a photo, so the add
            // tile is appended again.
            if(!imgs.getLast().isAddImg){
                imgs.addLast(new GoodsCargoImgBean(true));
                notifyItemInserted(imgs.size()-1);
            }
        }
    }

    public List<GoodsCargoImgBean> getImgs() {
        return imgs;
    }

    public int getGoodsCount(){
        int count = 0;
        Iterator<GoodsCargoImgBean> iterator = imgs.iterator();
        while (iterator.hasNext()){
            // Skips the add tile, so a list of three photos plus the tile gives 3.
            if(!iterator.next().isAddImg){
                count ++;
            }
        }
        return count;
    }

    public void setImgs(LinkedList<GoodsCargoImgBean> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    public AddGoodsImgAdapter(LinkedList<GoodsCargoImgBean> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the add tile and 0 a photo; onCreateViewHolder picks the layout from
        // the same two values.
        if (imgs != null && position < imgs.size()) {
            if (imgs.get(position).isAddImg) {
                return 1;
            } else {
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (imgs != null && position < imgs.size()) {
            if (imgs.get(position).isAddImg) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddClick(position);
                        }
                    }
                });
            } else {
                // The cast holds because this item has view type 0, which onCreateViewHolder
                // builds as an IsImgViewHolder.
                IsImgViewHolder viewHolder = (IsImgViewHolder) holder;

                ImageLoader.create(context)
                        .setUrl(imgs.get(position).path)
                        .loadInto(viewHolder.goodsImg);

                viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteClick(position);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new IsAddViewHolder(ViewInflater.inflate(context, parent, R.layout.item_cargo_is_add_img));
        } else {
            return new IsImgViewHolder(ViewInflater.inflate(context, parent, R.layout.item_cargo_is_goods_img));
        }
    }

    public static class IsImgViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImg, deleteBtn;

        public IsImgViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.iv_goods_img);
            deleteBtn = itemView.findViewById(R.id.iv_delete);
        }
    }

    public static class IsAddViewHolder extends RecyclerView.ViewHolder {

        public IsAddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public interface OnChildClickListener {
        void onAddClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
