/*
 * Binds favorite-brand rows. convert casts each item to FavoritesList and hands it to bindItem,
 * which sets the image, name and description, registers the cancel button as a child click, and
 * fills a flow layout with one tag chip per sports tag. Rows are inflated without being attached
 * to the parent.
 */
package com.jalrero.megao.module.collect.adapter;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.utils.ImageLoader2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CollectBrandRvAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (RxBrandOrPageOrGoodBean.FavoritesList) item);
    }


    public CollectBrandRvAdapter(int layoutId, List data) {
        super(layoutId, data);
    }


    @Override
    protected View getItemView(int layoutId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutId, parent, false);
    }

    protected void bindItem(BaseViewHolder helper, RxBrandOrPageOrGoodBean.FavoritesList favoritesList) {

        // Only the cancel view is registered, so child clicks on these rows report nothing else.
        helper.addOnClickListener(R.id.tv_cancel);

        SimpleDraweeView sdv = helper.getView(R.id.sdv);
        ImageLoader2.getInstance().loadImage(sdv, favoritesList.getBrand_img());
        helper.setText(R.id.tv_brand_name, favoritesList.getBrand_name());
        helper.setText(R.id.tv_brand_des, favoritesList.getBrand_describe());

        TagFlowLayout tagLayout = (TagFlowLayout) helper.getView(R.id.fl_brand);

        // In setGone the second argument is the visibility, so false hides the flow layout when
        // the tag list is null or empty.
        if (EmptyUtils.isEmpty(favoritesList.getSports_tag())) {
            helper.setGone(R.id.fl_brand, false);
        } else {
            helper.setGone(R.id.fl_brand, true);
            // A new TagAdapter is built on every bind because holders are recycled and the
            // previous row's tags must not carry over.
            tagLayout.setAdapter(new TagAdapter<String>(favoritesList.getSports_tag()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return getTagView(parent, position, s);
                }

                private TextView getTagView(FlowLayout parent, int position, String type) {
                    TextView tv = new TextView(mContext);
                    tv.setBackgroundResource(R.drawable.text_stroke_4_f86161);
                    tv.setTextSize(10);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f86161));
                    // Padding is given in pixels; text size 10 uses setTextSize's default
                    // scaled-pixel unit.
                    tv.setPadding(5, 5, 5, 5);

                    // The codes "1", "2" and "3" each map to a fixed label. Any other code still
                    // produces a styled chip, but with empty text.
                    if ("1".equals(type)) {
                        tv.setText("降价");
                    } else if ("2".equals(type)) {
                        tv.setText("上新");
                    } else if ("3".equals(type)) {
                        tv.setText("活动");
                    } else {
                        tv.setText("");
                    }
                    return tv;
                }
            });
        }

    }
}
