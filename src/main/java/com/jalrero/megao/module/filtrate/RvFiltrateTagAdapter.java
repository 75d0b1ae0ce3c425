/*
 * Binds filter tags as square tiles whose side scales with screen width, each showing the tag name
 * over a dimmed image.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateTagBean;

import java.util.List;

/**
 * 筛选标签的Rv Adapter
 */
public class RvFiltrateTagAdapter extends BaseAdapter<RxFiltrateTagBean, BaseMegaoViewHolder> {

	public RvFiltrateTagAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateTagBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseMegaoViewHolder helper, RxFiltrateTagBean item) {
		bindTag(helper, item);
	}

	protected void bindTag(BaseMegaoViewHolder helper, RxFiltrateTagBean tag) {
		helper.setText(R.id.tv, tag.getName());
		RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl);
		ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
		// scale the 170px design size against a 750px-wide layout
		layoutParams.height = Integer.valueOf(MyApplication.screenWidth * 170 / 750);
		layoutParams.width = Integer.valueOf(MyApplication.screenWidth * 170 / 750);
		rl.setLayoutParams(layoutParams);
		// The whole tile container is drawn at 40% opacity.
		helper.setAlpha(R.id.rl, 0.4f);
		// The image request asks for 170x170, the design size, not the scaled pixel size set
		// above.
		helper.loadImage(R.id.sdv, tag.getImg(), 170, 170);
	}

}
