/*
 * Draws a vertical timeline of RxExpressBean tracking events, one row for each event, with its
 * time, its description and a marker chosen by ex_flag. The marker is either a one-character badge
 * or an icon. The connector lines above and below the marker are hidden at the two ends of the
 * data, so the line starts at the first event and stops at the last.
 */
package com.jalrero.megao.module.order.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxExpressBean;

import java.util.HashMap;

public class LogisticsRvAdapter extends BaseQuickAdapter<RxExpressBean, BaseViewHolder> {

	HashMap flagTexts;

	public LogisticsRvAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected View getItemView(int layoutResId, ViewGroup parent) {
		// Inflates against parent without attaching, so the row keeps the layout params from its
		// XML.
		return mLayoutInflater.inflate(layoutResId, parent, false);
	}

	@Override
	protected void convert(BaseViewHolder helper, RxExpressBean item) {

		bindExpressItem(helper, item);
	}

	protected void bindExpressItem(BaseViewHolder helper, RxExpressBean bean) {
		// Replacing the space puts date and time on separate lines; every space in the string is
		// replaced, not only the first.
		helper.setText(R.id.tv_ex_time, bean.getEx_time().replace(" ", "\n"));
		helper.setText(R.id.tv_ex_content, bean.getEx_content());
		final TextView tv_flag = (TextView) helper.getView(R.id.tv_flag);
		ImageView iv = (ImageView) helper.getView(R.id.iv_address_flag);
		// The tag key is the view's own id, and the drawable is wrapped in an array; the ADDRESS
		// case below reads element 0 back.
		if (iv.getTag(R.id.iv_address_flag) == null) {
			// Keep the layout's own image so a recycled row can show it again.
			iv.setTag(R.id.iv_address_flag, new Drawable[] { iv.getDrawable() });
		}
		// Flags 1 to 4 show a one-character badge. 5 shows the red address pin, and 6 shows the
		// icon with the layout's own image. Any other flag shows neither.
		switch (bean.getEx_flag()) {
		case RxExpressBean.EXPRESS_FLAG_START:
			iv.setVisibility(View.INVISIBLE);
			tv_flag.setVisibility(View.VISIBLE);
			tv_flag.setText("美");
			break;
		case RxExpressBean.EXPRESS_FLAG_W_LAUNCH:
			iv.setVisibility(View.INVISIBLE);
			tv_flag.setVisibility(View.VISIBLE);
			tv_flag.setText("发");
			break;
		case RxExpressBean.EXPRESS_FLAG_TRANSIT:
			iv.setVisibility(View.INVISIBLE);
			tv_flag.setVisibility(View.VISIBLE);
			tv_flag.setText("运");
			break;
		case RxExpressBean.EXPRESS_FLAG_SEND:
			iv.setVisibility(View.INVISIBLE);
			tv_flag.setVisibility(View.VISIBLE);
			tv_flag.setText("派");
			break;
		case RxExpressBean.EXPRESS_FLAG_SIGN:
			iv.setVisibility(View.VISIBLE);
			tv_flag.setVisibility(View.INVISIBLE);
			iv.setImageResource(R.mipmap.ic_express_address_red);
			break;
		case RxExpressBean.EXPRESS_FLAG_ADDRESS:
			iv.setVisibility(View.VISIBLE);
			tv_flag.setVisibility(View.INVISIBLE);
			// The tag set above on this view's first bind is never null by this point, so element
			// 0 always holds the layout's image.
			iv.setImageDrawable(((Drawable[]) iv.getTag(R.id.iv_address_flag))[0]);
			break;
		default:
			iv.setVisibility(View.INVISIBLE);
			tv_flag.setVisibility(View.INVISIBLE);
			break;
		}

        // 设置第一条UI和最后一条UI
        helper.setVisible(R.id.v_top_line, false);
        helper.setVisible(R.id.v_bottom_line, false);

        // Both lines are hidden first because a recycled holder may still show them. The layout
        // position minus the header rows gives the index into getData(). With three events, index
        // 0 shows only its bottom line, index 2 only its top line and index 1 both, while a single
        // event shows neither.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() > 0) {
            helper.setVisible(R.id.v_top_line, true);
        }
        if (helper.getLayoutPosition() - getHeaderLayoutCount() < getData().size() - 1) {
            helper.setVisible(R.id.v_bottom_line, true);
        }
	}
}
