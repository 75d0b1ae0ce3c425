/*
 * Binds an advertising row: a background image with up to three button images laid over it. Each
 * bean's position value names which of the three button slots it fills. The row first hides all
 * three buttons, then shows and loads only that slot. When the bean has an id, a tap on the button
 * opens the bean's target through Navigator. This adapter extends BaseQuickAdapter directly and
 * works with a plain BaseViewHolder.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class OneAdBtnRecyAdapter extends BaseQuickAdapter {
    public OneAdBtnRecyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        bindAdButtons(holder, (RxHomeContentBean) bean);
    }

    protected void bindAdButtons(BaseViewHolder viewHolder, final RxHomeContentBean bean) {
        // The background is sized from the bean's a_width and a_height, which are separate from
        // the size fields used for the button image.
        ImageLoader.getInstance().display((SimpleDraweeView) viewHolder.getView(R.id.sdv_bg), bean.getBackground(), bean.getA_width(), bean.getA_height());
        // All three buttons are hidden before one is shown because rows are recycled: a holder
        // that last showed slot 2 would keep showing it when rebound to a slot-1 bean.
        viewHolder.getView(R.id.sdv_btn1).setVisibility(View.GONE);
        viewHolder.getView(R.id.sdv_btn2).setVisibility(View.GONE);
        viewHolder.getView(R.id.sdv_btn3).setVisibility(View.GONE);
        // Position is compared as a string, so null or any value other than "1", "2" or "3" leaves
        // every button hidden and only the background appears.
        if ("1".equals(bean.getPosition())) {
            ((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn1)).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn1), bean.getImg(), bean.getHeight(), bean.getHeight(), 100, 100);
                    // A listener is attached only when the id is non-empty. On a tap, the url's
                    // type and the id parsed by UrlUtils go to Navigator, so getUrl must be
                    // non-null for any bean that has an id.
                    if (!StringUtils.isEmpty(bean.getId())) {
                        viewHolder.getView(R.id.sdv_btn1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigator.open(mContext, bean.getUrl().getType(), UrlUtils.parseId(bean.getId()), "");
                            }
                        });
                    }
        } else if ("2".equals(bean.getPosition())) {
            ((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn2)).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn2), bean.getImg(), bean.getHeight(), bean.getHeight(), 100, 100);
                    // Same rule as slot 1, applied to the second button.
                    if (!StringUtils.isEmpty(bean.getId())) {
                        viewHolder.getView(R.id.sdv_btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigator.open(mContext, bean.getUrl().getType(), UrlUtils.parseId(bean.getId()), "");
                            }
                        });
                    }
        } else if ("3".equals(bean.getPosition())) {
            ((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn3)).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display((SimpleDraweeView) viewHolder.getView(R.id.sdv_btn3), bean.getImg(), bean.getHeight(), bean.getHeight(), 100, 100);
                    // Same rule again for the third button.
                    if (!StringUtils.isEmpty(bean.getId())) {
                        viewHolder.getView(R.id.sdv_btn3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigator.open(mContext, bean.getUrl().getType(), UrlUtils.parseId(bean.getId()), "");
                            }
                        });
                    }
        }
    }
}
