/*
 * Binds one order-evaluation row like OrderEvaluateRvMegaoAdapter but without the fixed photo
 * slots: convert casts the holder and bean, and bindEvaluate fills the rating label, four star
 * bars, text box and product image from the bean's lists at the holder's layout position, then
 * sets up the rv list as a grid.
 */
package com.jalrero.megao.module.evaluate;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxEvaluateBean;
import com.jalrero.megao.weiget.StarBarView;

import java.util.List;
import java.util.Map;

public class OrderEvaluateRvMegaoAdapter1 extends BaseMegaoAdapter
{
    /**
     * Maps a star rating to the text shown in tv_overall_evaluate.
     */
    Map<Float, String> scoreLabels;
    public OrderEvaluateRvMegaoAdapter1(int layoutResId, @Nullable List<RxEvaluateBean> data, Map<Float, String> map)
    {
        super(layoutResId, data);
        scoreLabels = map;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        BaseMegaoViewHolder h = (BaseMegaoViewHolder) helper;
        bindEvaluate(h, (RxEvaluateBean) item);

    }

    @SuppressLint("WrongConstant")
    protected void bindEvaluate(BaseMegaoViewHolder h, RxEvaluateBean item)
    {
        // The label is keyed by the good rating at this layout position; child clicks are
        // registered only for the text box and the four star bars.
        h.setTextSafe(R.id.tv_overall_evaluate, scoreLabels.get(item.getGoodState().get(h.getLayoutPosition())))
                .addOnClickListener(R.id.et)
                .addOnClickListener(R.id.sbv_good)
                .addOnClickListener(R.id.sbv_character)
                .addOnClickListener(R.id.sbv_match)
                .addOnClickListener(R.id.sbv_comfort);

        //评分控件
        StarBarView goodStarBar = h.getView(R.id.sbv_good);
        goodStarBar.setStarRating(item.getGoodState().get(h.getLayoutPosition()));


        StarBarView comfortStarBar = h.getView(R.id.sbv_comfort);
        comfortStarBar.setStarRating(item.getComfortState().get(h.getLayoutPosition()));
        StarBarView charStarBar = h.getView(R.id.sbv_character);
        charStarBar.setStarRating(item.getCharacterState().get(h.getLayoutPosition()));
        StarBarView matchStarBar = h.getView(R.id.sbv_match);
        matchStarBar.setStarRating(item.getMatchState().get(h.getLayoutPosition()));


        //文字编辑框
        EditText et = h.getView(R.id.et);
        et.setText(item.getStrEvaluate().get(h.getLayoutPosition()));

        //商品图
        h.loadDraweeResized(R.id.sdv_good, item.getImgUrl(), 68, 68);

        //用户上传的图片
        RecyclerView rv = h.getView(R.id.rv);
        // Each bind installs a new four-column GridLayoutManager on the row's rv.
        rv.setLayoutManager(new GridLayoutManager(mContext,4));
    }




}
