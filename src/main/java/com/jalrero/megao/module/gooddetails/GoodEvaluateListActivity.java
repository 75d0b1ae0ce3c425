/*
 * Shows the paged reviews of one goods item, named by the "goods_id" intent extra, with the review
 * counts for each category, and lets the user filter by tab and like or unlike a review. initViews
 * reads the id and calls lockPortrait, which builds the tab list and the adapter. It then calls
 * loadEvaluates, which zips the list request with the count request so that showEvaluates gets
 * both results together. Tab clicks in onViewClicked clear the other filter flags, repaint the
 * tabs through setTabSelected and reload with a type code. Like taps go through toggleLike, which
 * changes the row only after the server reports success.
 */
package com.jalrero.megao.module.gooddetails;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateBean;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateCountBean;
import com.jalrero.megao.module.gooddetails.adapter.GoodEvaluateMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商品评价列表
 */
public class GoodEvaluateListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_good_evaluate)
    TextView tvGoodEvaluate;
    @BindView(R.id.tv_img_evaluate)
    TextView tvImgEvaluate;
    @BindView(R.id.tv_bad_evaluate)
    TextView tvBadEvaluate;
    @BindView(R.id.tv_average_evaluate)
    TextView tvAverageEvaluate;
    @BindView(R.id.tv_over_all_evaluate)
    TextView tvOverAllEvaluate;
    /**
     * Set once in initViews and reused for every reload and count request.
     */
    private String goodsId;
    /**
     * showEvaluates replaces the adapter data when this is 1 and appends otherwise.
     */
    private int page = 1;
    private GoodEvaluateMegaoAdapter adapter;
    /**
     * After any tab click at most one of these three flags is true, because each tab branch clears
     * the other two. A true flag means that tab is red, and the next click on it reloads type "0".
     */
    private boolean imgFilterOn;
    private boolean badFilterOn;
    private boolean goodFilterOn;
    /**
     * Only the first load in initViews reads this field; tab clicks pass their type code straight
     * to loadEvaluates.
     */
    private String filterType = "0";//0：全部评价、1：好评、2：有图、3：差评(必填)
    /**
     * The three filter tabs that setTabSelected turns grey before it highlights one.
     */
    private List<TextView> tabViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_evaluate_list;
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, and that value is passed to every
        // request.
        goodsId = getIntent().getStringExtra("goods_id");
        tvTitle.setText("评价");
        // Must run before loadEvaluates, because showEvaluates writes into the adapter created
        // here.
        lockPortrait();
        loadEvaluates(goodsId, page, filterType);
    }

    private void lockPortrait() {
        tabViews = new ArrayList<>();
        tabViews.add(tvGoodEvaluate);
        tabViews.add(tvImgEvaluate);
        tabViews.add(tvBadEvaluate);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful load installs the list through setNewData.
        adapter = new GoodEvaluateMegaoAdapter(R.layout.item_good_details_evaluate, null);
        rv.setAdapter(adapter);
        // Fires for ll_good_like because GoodEvaluateMegaoAdapter registers that id with
        // addOnClickListener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final RxGoodDetailsEvaluateBean.EcaluateListBean bean = (RxGoodDetailsEvaluateBean.EcaluateListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_good_like:
                    // is_likes 0 sends 1 to like; any other value sends 0 to unlike.
                    if (bean.getIs_likes() == 0) {//未点过赞
                        toggleLike(1, position, bean);
                    } else {
                        toggleLike(0, position, bean);
                    }
                    break;
            }
        });
    }

    /**
     * 点赞请求 1:去点赞	0:取消点赞
     */
    private void toggleLike(int like, int position, RxGoodDetailsEvaluateBean.EcaluateListBean bean) {
        // Posts the like or unlike for the "goods_comment" target with the comment id;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        ApiWrapper.getInstance()
                .getClickLike("goods_comment", String.valueOf(bean.getComment_id()), like)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object t) {
                        // For a like the count rises, for example from 4 to 5, and the flag
                        // becomes 1; for an unlike it falls from 5 to 4 and the flag becomes 0.
                        // notifyItemChanged rebinds only that row. On failure the bean is left
                        // unchanged, so the row keeps its old state.
                        if (like == 1) {
                            bean.setLikes(bean.getLikes() + 1);
                            bean.setIs_likes(1);
                            adapter.notifyItemChanged(position);
                            showToast(R.string.like_success);
                            return;
                        }
                        bean.setIs_likes(0);
                        bean.setLikes(bean.getLikes() - 1);
                        adapter.notifyItemChanged(position);
                        showToast(R.string.cancel_like_success);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        showToast(R.string.like_failure);
                    }
                });
    }

    private void loadEvaluates(String goodsId, int pageNum, String type) {
        showLoadingDialog();
        // zip waits for both requests and emits one Model2, with the review list as model1 and the
        // counts as model2. If either request fails, onFail runs and neither result is shown. The
        // loading dialog is dismissed on both paths.
        Observable.zip(
                ApiWrapper.getInstance().getGoodDetailsEvaluate(goodsId, pageNum, type),
                ApiWrapper.getInstance().getGoodDetailsEvaluateCountData(goodsId),
                RxZipModel.Model2::new
        ).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxZipModel.Model2<RxGoodDetailsEvaluateBean, RxGoodDetailsEvaluateCountBean>>(this) {
                    @Override
                    public void onSuccess(RxZipModel.Model2<RxGoodDetailsEvaluateBean, RxGoodDetailsEvaluateCountBean> t) {
                        dismissLoadingDialog();
                        showEvaluates(t.getModel1().getEcaluate_list(), t.getModel2());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    private void showEvaluates(List<RxGoodDetailsEvaluateBean.EcaluateListBean> ecaluateList, RxGoodDetailsEvaluateCountBean countBean) {
        // Each label is a prefix followed by its count, for example "好评" and 12 give "好评12".
        tvGoodEvaluate.setText("好评" + countBean.getGood_comment());
        tvImgEvaluate.setText("有图" + countBean.getImg_comment());
        tvBadEvaluate.setText("差评" + countBean.getNegative_comment());
        tvAverageEvaluate.setText("评价" + countBean.getGrade_comment());
        tvOverAllEvaluate.setText("(" + countBean.getAll_comment() + ")");
        // Page 1 comes from the first load or from a filter switch, so it replaces the list
        // instead of adding to it.
        if (page == 1) {
            adapter.setNewData(ecaluateList);
        } else {
            adapter.addData(ecaluateList);
        }
        // A page shorter than 15 rows ends paging: 7 rows call loadMoreEnd, while 15 rows call
        // loadMoreComplete because more may follow.
        if (ecaluateList.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Each filter tab toggles. The first click paints it red and loads its type: 1 for good, 2 for
     * with images, 3 for bad. A second click on the same tab greys it and loads "0", all reviews.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_good_evaluate, R.id.tv_img_evaluate, R.id.tv_bad_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_good_evaluate:
                page = 1;
                imgFilterOn = false;
                badFilterOn = false;
                if (goodFilterOn) {
                    //变黑
                    setTabSelected(tvGoodEvaluate, goodFilterOn);
                    goodFilterOn = false;
                    loadEvaluates(goodsId, page, "0");
                } else {
                    //变红
                    setTabSelected(tvGoodEvaluate, goodFilterOn);
                    goodFilterOn = true;
                    loadEvaluates(goodsId, page, "1");
                }
                break;
            case R.id.tv_img_evaluate:
                page = 1;
                goodFilterOn = false;
                badFilterOn = false;
                if (imgFilterOn) {
                    //变黑
                    setTabSelected(tvImgEvaluate, imgFilterOn);
                    imgFilterOn = false;
                    loadEvaluates(goodsId, page, "0");
                } else {
                    //变红
                    setTabSelected(tvImgEvaluate, imgFilterOn);
                    imgFilterOn = true;
                    loadEvaluates(goodsId, page, "2");
                }
                break;
            case R.id.tv_bad_evaluate:
                goodFilterOn = false;
                imgFilterOn = false;
                if (badFilterOn) {
                    //变黑
                    loadEvaluates(goodsId, page, "0");
                    setTabSelected(tvBadEvaluate, badFilterOn);
                    badFilterOn = false;

                } else {
                    //变红
                    loadEvaluates(goodsId, page, "3");
                    setTabSelected(tvBadEvaluate, badFilterOn);
                    badFilterOn = true;
                }
                page = 1;
                break;
        }
    }

    /**
     * Greys all three tabs first, then paints tv red when wasSelected is false or grey when it is
     * true, so at most one tab stays red.
     */
    private void setTabSelected(TextView tv, boolean wasSelected) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            tabViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke__666666));
        }
        if (!wasSelected) {
            //变红
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_fc323a));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_fc323a));
        } else {
            //变黑
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke__666666));
        }
    }
}
