/*
 * Lists goods the user can link, each with an image, a name and a time tagged as bought or viewed,
 * and lets at most one row be chosen. selectPosition updates the shared selectedPosition and
 * redraws, and bindGood reads it to draw every row as normal, chosen or shaded.
 */
package com.jalrero.megao.module.fashion.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.utils.ImageLoader2;

public class LinkGoodsAdapter extends BaseQuickAdapter {

    /**
     * -1 means no row is chosen; otherwise it is an index into getData().
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGood(helper, (RxGoodBean) item);
    }

    public LinkGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Toggles rather than sets: from -1, passing 3 selects 3; passing 3 again clears it; passing 5
     * while 3 is chosen keeps 3. An index outside the data clears the selection and returns
     * without a redraw.
     */
    public void selectPosition(int selectedPosition) {
        if (null == getData() || selectedPosition < 0 || selectedPosition >= getData().size()) {
            this.selectedPosition = -1;
            return;
        }
        if (this.selectedPosition < 0) {
            this.selectedPosition = selectedPosition;
        } else if (selectedPosition == this.selectedPosition) {
            this.selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindGood(BaseViewHolder helper, RxGoodBean loadGoodBean) {
        SimpleDraweeView mAvatar = helper.getView(R.id.sdv);
        ImageLoader2.getInstance().loadImage(mAvatar, loadGoodBean.getImg());
        helper.setText(R.id.tv_good_name, loadGoodBean.getGoods_name());

        // Type 1 appends "bought", type 2 appends "viewed", and any other type shows the bare
        // time.
        if (loadGoodBean.getType() == 1)
            helper.setText(R.id.tv_time, loadGoodBean.getAdd_time() + "购买过");
        else if (loadGoodBean.getType() == 2) {
            helper.setText(R.id.tv_time, loadGoodBean.getAdd_time() + "浏览过");
        } else {
            helper.setText(R.id.tv_time, loadGoodBean.getAdd_time());
        }

        // With nothing chosen every row shows the default icon; once a row is chosen only it shows
        // the selected icon, and the rest are shaded and show the disabled icon.
        if (selectedPosition < 0) {
            helper.setVisible(R.id.iv_shade, false);
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_choice_default);
        } else {
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setVisible(R.id.iv_shade, false);
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_choice_selected);
            } else {
                helper.setVisible(R.id.iv_shade, true);
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_choice_disabled);
            }
        }

        if (selectedPosition < 0 || selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_shade, false);
        } else {
            helper.setVisible(R.id.iv_shade, true);
        }

    }
}
