/*
 * Renders the current user's own diary timeline. Each RxDiaryInfoBean row shows the nickname and
 * avatar given through setUserInfo, shortened content, an image grid, an optional link to goods, a
 * brand, an article or another diary, a brand tag, and a date header that appears only where the
 * day changes from the previous row. setUserInfo does not redraw, so it should run before rows are
 * bound or be followed by a refresh.
 */
package com.jalrero.megao.module.fashion.adapter;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.module.adapter.SimpleImgAdapter;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MineDiaryAdapter extends BaseQuickAdapter {

    /**
     * Shared by every row; when either is empty, bindDiary leaves that view's existing text or
     * image as it is.
     */
    private String nickName;
    private String avatarUrl;

    /**
     * Items must be RxDiaryInfoBean; the cast fails for any other type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDiary(helper, (RxDiaryInfoBean) item);
    }

    public MineDiaryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindDiary(BaseViewHolder helper, final RxDiaryInfoBean lodaDiaryBean) {
        if (!EmptyUtils.isEmpty(avatarUrl)) {
            SimpleDraweeView mAvatar = helper.getView(R.id.sdv_head);
            ImageLoader2.getInstance().loadImage(mAvatar, avatarUrl);
        }

        if (!EmptyUtils.isEmpty(nickName)) helper.setText(R.id.tv_nick, nickName);

        // Content made only of whitespace counts as empty and hides the text view.
        if (EmptyUtils.isEmpty(lodaDiaryBean.getContent().trim()))
            helper.setGone(R.id.tv_content, false);
        else helper.setGone(R.id.tv_content, true);

        // Longer content is cut to its first 70 characters plus an ellipsis, so a 100-character
        // entry shows 70 characters and "...".
        if (lodaDiaryBean.getContent().length() > 70)
            helper.setText(R.id.tv_content, lodaDiaryBean.getContent().substring(0, 70) + "...");
        else helper.setText(R.id.tv_content, lodaDiaryBean.getContent());

        helper.setText(R.id.tv_day, lodaDiaryBean.getDay());
        helper.setText(R.id.tv_year_moth, lodaDiaryBean.getYearMonth());
        helper.setText(R.id.tv_time, lodaDiaryBean.getTime());

        // A new three-column grid and adapter are built on every bind from the photo_album image
        // URLs; tapping any picture opens this diary's comment page, not the picture itself.
        RecyclerView mRvImg = helper.getView(R.id.rv_img);
        mRvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < lodaDiaryBean.getPhoto_album().size(); i++) {
            mList.add(lodaDiaryBean.getPhoto_album().get(i).getImg());
        }
        SimpleImgAdapter mSimpleImgAdapter = new SimpleImgAdapter(R.layout.item_sigle_simplydraweeview, mList);
        mRvImg.setAdapter(mSimpleImgAdapter);
        mSimpleImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Navigator.toFashionDiaryComment(mContext, lodaDiaryBean.getDiary_id());
            }
        });

        // A positive join_id shows the link block, and type picks its label and target: 0 goods
        // detail, 1 brand, 2 article, 3 another diary's comment page. Other types keep whatever
        // label and listener the view already had.
        if (lodaDiaryBean.getJoin_id() > 0) {
            helper.setGone(R.id.ll_check_link, true);
            if (lodaDiaryBean.getType() == 0) {
                helper.setText(R.id.tv_link, "查看关联商品");
                helper.getView(R.id.ll_check_link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toGoodsDetails(mContext, String.valueOf(lodaDiaryBean.getJoin_id()));
                    }
                });
            } else if (lodaDiaryBean.getType() == 1) {
                helper.setText(R.id.tv_link, "查看关联品牌");
                helper.getView(R.id.ll_check_link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toBrand(mContext, String.valueOf(lodaDiaryBean.getJoin_id()), false, false);
                    }
                });
            } else if (lodaDiaryBean.getType() == 2) {
                helper.setText(R.id.tv_link, "查看关联文章");
                helper.getView(R.id.ll_check_link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openArticle(mContext, String.valueOf(lodaDiaryBean.getJoin_id()));
                    }
                });
            } else if (lodaDiaryBean.getType() == 3) {
                helper.setText(R.id.tv_link, "查看关联日志");
                helper.getView(R.id.ll_check_link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toFashionDiaryComment(mContext, String.valueOf(lodaDiaryBean.getJoin_id()));
                    }
                });
            }

            // Within this branch the button opens goods_id whatever the type, separately from
            // join_id.
            helper.getView(R.id.btn_check_good).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.toGoodsDetails(mContext, String.valueOf(lodaDiaryBean.getGoods_id()));
                }
            });
        } else helper.setGone(R.id.ll_check_link, false);


        // A non-empty brand name becomes a one-tag list in the flow layout; an empty one hides the
        // whole label container.
        TagFlowLayout mFlBrand = helper.getView(R.id.fl_brand);
        if (EmptyUtils.isEmpty(lodaDiaryBean.getBrand_name())) {
            helper.setGone(R.id.ll_label_container, false);
        } else {
            helper.setGone(R.id.ll_label_container, true);
            List<String> deviceNameList = new ArrayList<>();
            deviceNameList.add(lodaDiaryBean.getBrand_name());
            mFlBrand.setAdapter(new TagAdapter<String>(deviceNameList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position, s);
                }

                // Each tag is a TextView styled in code: 12 sp text, 5 px padding on each side,
                // and an outline drawable with a matching color resource.
                public View createTagView(FlowLayout parent, int position, String tag) {
                    TextView tv = new TextView(mContext);
                    tv.setText(tag);
                    tv.setBackgroundResource(R.drawable.text_stroke_4_f86161);
                    tv.setTextSize(12);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f86161));
                    tv.setPadding(5, 5, 5, 5);
                    return tv;
                }
            });
        }

        // Header views shift layout positions, so their count is subtracted to get the index into
        // getData().
        int dataPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The first diary always shows its date; a later one shows it only when its year-month
        // plus day string differs from the previous diary's, so two entries on the same day share
        // one header.
        if (dataPosition == 0) {
            helper.setGone(R.id.ll_date_container, true);
        } else {
            RxDiaryInfoBean lastBean = (RxDiaryInfoBean) getData().get(dataPosition - 1);
            if (!(lodaDiaryBean.getYearMonth() + lodaDiaryBean.getDay()).equals(lastBean.getYearMonth() + lastBean.getDay())) {
                helper.setGone(R.id.ll_date_container, true);
            } else {
                helper.setGone(R.id.ll_date_container, false);
            }
        }
    }


    public void setUserInfo(String nickName, String avatarImg) {
        this.avatarUrl = avatarImg;
        this.nickName = nickName;
    }
}
