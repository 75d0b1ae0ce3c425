/*
 * Shows tracking events as a timeline with one text pair and a dot per row. The row at position 0
 * gets red text, a red dot and a hidden line, and other rows keep the layout's styling. Because
 * rows are recycled, applyDefaultStyle saves the layout's original colours, dot drawable and line
 * visibility in the dot's tag the first time a view is styled for position 0. It restores them
 * when that view is later bound at another position.
 */
package com.jalrero.megao.module.order;

import androidx.core.content.ContextCompat;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxLogisticsDataBean;

import java.util.List;

public class LogisticsTimeAdapter extends BaseQuickAdapter<RxLogisticsDataBean.MkexpressListBean.MkexpressBean, BaseViewHolder> {
    public LogisticsTimeAdapter(int layoutResId, List<RxLogisticsDataBean.MkexpressListBean.MkexpressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxLogisticsDataBean.MkexpressListBean.MkexpressBean item) {
        bindTimeItem(helper, item);
    }

    protected void bindTimeItem(BaseViewHolder helper, RxLogisticsDataBean.MkexpressListBean.MkexpressBean bean) {
        //第一条数据设红
        if (helper.getLayoutPosition() == 0){
            // The defaults are saved before anything below turns red. Otherwise the red values
            // would be stored as the defaults.
            applyDefaultStyle(helper, true);
            helper.getView(R.id.v_line).setVisibility(View.GONE);
            TextView txt_date_content = (TextView) helper.getView(R.id.txt_date_content);
            txt_date_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef4b4b));
            TextView txt_date_time = (TextView) helper.getView(R.id.txt_date_time);
            txt_date_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef4b4b));
            ImageView  iv_point = (ImageView)helper.getView(R.id.iv_point);
            iv_point.setImageResource(R.drawable.bg_solide_circle_10_ef4b4b);
        } else {
            applyDefaultStyle(helper, false);
        }
        // The text is filled for every row after its styling is settled.
        TextView txt_date_content = (TextView) helper.getView(R.id.txt_date_content);
        txt_date_content.setText(bean.getExcontent());
        TextView txt_date_time = (TextView) helper.getView(R.id.txt_date_time);
        txt_date_time.setText(bean.getExtime());
    }

    /**
     * The tag holds four entries: content colours, time colours, dot drawable and line visibility.
     * A view never shown at position 0 has no tag, so restoring does nothing and its layout
     * styling stays as inflated.
     */
    private void applyDefaultStyle(BaseViewHolder helper, boolean save) {
        View line = helper.getView(R.id.v_line);
        TextView content = (TextView) helper.getView(R.id.txt_date_content);
        TextView time = (TextView) helper.getView(R.id.txt_date_time);
        ImageView point = (ImageView) helper.getView(R.id.iv_point);
        Object[] style = (Object[]) point.getTag();
        // Saving only when no tag exists stops a view that is already red from recording red as
        // its defaults on a later position-0 bind.
        if (save && style == null) {
            point.setTag(new Object[]{content.getTextColors(), time.getTextColors(), point.getDrawable(), line.getVisibility()});
        } else if (!save && style != null) {
            content.setTextColor((ColorStateList) style[0]);
            time.setTextColor((ColorStateList) style[1]);
            point.setImageDrawable((Drawable) style[2]);
            // The visibility was stored boxed in the Object array and is unboxed here.
            line.setVisibility((Integer) style[3]);
        }
    }
}
