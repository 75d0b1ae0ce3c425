/*
 * Binds one advertisement cell per RxHomeContentBean. Each cell has a background picture and up to
 * three button drawees. The adapter is raw, so convert casts each item. convertAdButtons first
 * hides all three buttons and clears their listeners, and only then turns on the one that matches
 * the position. Because of this order, a recycled holder never keeps a button or listener left
 * over from an earlier item.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxHomeContentBean;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;

import java.util.List;

/**
 * Draws a background picture, then shows one of three buttons chosen by the bean's position "1",
 * "2" or "3". Any other position shows none of the three buttons.
 */
public class OneAdBtnRvAdapter extends BaseQuickAdapter {
    /**
     * The first argument is the layout resource passed to BaseQuickAdapter, whatever the parameter
     * is named.
     */
    public OneAdBtnRvAdapter(int bg_radius, List data) {
        super(bg_radius, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items that are not RxHomeContentBean throw ClassCastException at this cast.
        convertAdButtons(helper, (RxHomeContentBean) item);
    }

    /**
     * inflate the item view with rv's contentView
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with attachToRoot false keeps the parent's LayoutParams. The RecyclerView adds
        // the view on its own.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    protected void convertAdButtons(BaseViewHolder holder, final RxHomeContentBean bean) {
        // The background is sized by the separate a_width and a_height fields, not by width and
        // height.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_bg), bean.getBackground(), bean.getA_width(), bean.getA_height());
        // Holders are recycled, so every button is reset to GONE with no listener before the
        // position is checked. Without this reset, a button or a click target from a previously
        // bound item could stay visible or active.
        holder.getView(R.id.sdv_btn1).setVisibility(View.GONE);
        holder.getView(R.id.sdv_btn1).setOnClickListener(null);
        holder.getView(R.id.sdv_btn2).setVisibility(View.GONE);
        holder.getView(R.id.sdv_btn2).setOnClickListener(null);
        holder.getView(R.id.sdv_btn3).setVisibility(View.GONE);
        holder.getView(R.id.sdv_btn3).setOnClickListener(null);
        // equals is called on the literal, so a null position cannot throw here. A null position
        // simply matches no branch.
        if ("1".equals(bean.getPosition())) {
            ((SimpleDraweeView) holder.getView(R.id.sdv_btn1)).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_btn1), bean.getImg()
                    , bean.getHeight(), bean.getHeight(), 100, 100);
            // A button with an empty id stays visible but gets no listener, because the listener
            // was cleared above.
            if (!StringUtils.isEmpty(bean.getId())) {
                holder.getView(R.id.sdv_btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target uses the bean's url type together with the parsed bean
                        // id, not an id read from the url.
                        Navigator.toAdTarget(mContext, bean.getUrl().getType(), IdUtils.parseId(bean.getId()));
                    }
                });
            }
        } else if ("2".equals(bean.getPosition())) {
            ((SimpleDraweeView) holder.getView(R.id.sdv_btn2)).setVisibility(View.VISIBLE);
            // Same as the position "1" branch, but for the second button.
            ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_btn2), bean.getImg()
                    , bean.getHeight(), bean.getHeight(), 100, 100);
            if (!StringUtils.isEmpty(bean.getId())) {
                holder.getView(R.id.sdv_btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toAdTarget(mContext, bean.getUrl().getType(), IdUtils.parseId(bean.getId()));
                    }
                });
            }
        } else if ("3".equals(bean.getPosition())) {
            ((SimpleDraweeView) holder.getView(R.id.sdv_btn3)).setVisibility(View.VISIBLE);
            // Same as the position "1" branch, but for the third button.
            ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_btn3), bean.getImg()
                    , bean.getHeight(), bean.getHeight(), 100, 100);
            if (!StringUtils.isEmpty(bean.getId())) {
                holder.getView(R.id.sdv_btn3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toAdTarget(mContext, bean.getUrl().getType(), IdUtils.parseId(bean.getId()));
                    }
                });
            }
        }
    }

}
