/*
 * Binds favorite-goods rows for the goods favorites list. convert casts the holder and item and
 * hands them to bindItem, which sets the thumbnail, the name and a "¥ "-prefixed price. Share and
 * cancel are registered as child clicks, and the tag container is rebuilt so it shows at most one
 * label.
 */
package com.jalrero.megao.module.collect.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.utils.ImageLoader2;

import java.util.List;

public class SingleCollectMegaoAdapter extends BaseMegaoAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BaseMegaoViewHolder) helper, (RxBrandOrPageOrGoodBean.FavoritesList) item);
    }


    public SingleCollectMegaoAdapter(int layoutId, List data) {
        super(layoutId, data);
    }

    protected void bindItem(BaseMegaoViewHolder helper, RxBrandOrPageOrGoodBean.FavoritesList favoritesList) {
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_cancel);

        SimpleDraweeView img = helper.getView(R.id.sdv);
        ImageLoader2.getInstance().loadImage(img, favoritesList.getGoods_thumb());

        helper.setTextSafe(R.id.tv_goods_name, (CharSequence) favoritesList.getGoods_name());
        helper.setTextSafe(R.id.tv_goods_price, (CharSequence) ("¥ " + favoritesList.getShop_price()));
        LinearLayout ll = helper.getView(R.id.ll_tag_container);
        // The container is cleared first because holders are recycled; without it, labels from
        // earlier rows would build up.
        ll.removeAllViews();

        if (!EmptyUtils.isEmpty(favoritesList.getSports_tag())) {
            List<String> list = favoritesList.getSports_tag();
            for (int i = 0; i < list.size(); i++) {
                // Only code "1" adds a label, and the return stops after the first match. For tags
                // ["2","1","1"], exactly one label is added.
                if (list.get(i).equals("1")) {
                    TextView tvCut = new TextView(mContext);
                    tvCut.setTextSize(12);
                    tvCut.setText("降价了");
                    tvCut.setTextColor(Color.parseColor("#999999"));
                    ll.addView(tvCut);
                    return;
                }
            }
        }
    }
}
