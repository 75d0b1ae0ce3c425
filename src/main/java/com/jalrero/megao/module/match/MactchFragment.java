/*
 * Shows outfit articles in a two-column grid, page by page from the server. It reloads from page 1
 * when a search keyword arrives on EventBus. loadMatchData sends the request, and refreshArticles
 * replaces or appends the rows and sets the load-more state. Tapping a row image opens a bubble
 * with collect and dislike buttons, and selectedPosition tracks which row's bubble is open.
 * Collect toggles the row's is_conn flag on the server, and dislike removes the row once the
 * server confirms.
 */
package com.jalrero.megao.module.match;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.jalrero.megao.bean.rx.RxMatchBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搭配页面
 */
public class MactchFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * page is the last page requested. Load-more increments it before sending, and a failed
     * load-more rolls it back.
     */
    private int page = 1;
    private RvMatchMegaoAdapter articleAdapter;
    private String keyword = "";
    /**
     * -1 means no bubble is open. Otherwise it holds the adapter position whose bubble is showing.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        // Registering here, before the layout is returned, makes sure the keyword subscriber is
        // active.
        registerEventBus();
        return R.layout.frag_match;
    }

    @Override
    public void initData() {
        // The first request starts before initAdapter, and its callbacks use articleAdapter, so
        // they rely on running after initAdapter has returned.
        loadMatchData(keyword, page);
        initAdapter();
    }

    private void initAdapter() {
        articleAdapter = new RvMatchMegaoAdapter(R.layout.item_goods_list, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(articleAdapter);
        articleAdapter.setLoadMoreView(getLoadMoreView());
        articleAdapter.setEnableLoadMore(true);
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented before the request, so a failure can tell by comparing
                // pages whether this load-more is still the latest.
                loadMatchData(keyword, ++page);
            }
        }, rv);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到搭配页
                RxArticleBean item = (RxArticleBean) adapter.getData().get(position);
                // context is cast to Activity to open the article page, so the fragment must be
                // attached to an Activity host.
                Navigator.openArticle((Activity) context, item.getArt_id());
            }
        });
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                RxArticleBean item = (RxArticleBean) adapter.getData().get(position);
                // The bubble layout is looked up on the visible row. It is the view that gets
                // shown or hidden below.
                LinearLayout ll = (LinearLayout) adapter.getViewByPosition(rv, position, R.id.ll);
                switch (id) {
                    case R.id.iv:
                        // The value -2 leaves selectedPosition untouched inside animateLayout; it
                        // is set right after the previous bubble is closed.
                        animateLayout(ll, R.anim.alpha_0_1, View.VISIBLE, -2);
                        // Only a different row's bubble is hidden. If that row's view is not
                        // found, it is skipped.
                        if (selectedPosition != -1 && selectedPosition != position) {
                            LinearLayout llLast = (LinearLayout) adapter.getViewByPosition(rv, selectedPosition, R.id.ll);
                            if (llLast != null) {
                                animateLayout(llLast, R.anim.alpha_1_0, View.GONE, -2);
                            }
                        }
                        selectedPosition = position;
                        break;
                    case R.id.ll://点击气泡也得消失
                        if (ll.getVisibility() == View.VISIBLE) {
                            animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                        }
                        break;
                    case R.id.iv_appropriate://合适
                        animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                        // The request sent is the opposite of the current flag: 0 sends "1" to
                        // collect and 1 sends "0" to cancel.
                        if (item.getIs_conn() == 0) {
                            collectOrCancel(adapter, "1", item, position);
                        } else {
                            collectOrCancel(adapter, "0", item, position);
                        }

                        break;
                    case R.id.iv_delete://不喜欢
                        animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                        deleteArticle(item.getArt_id(), adapter, position);
                        break;
                }
            }
        });
    }

    private void loadMatchData(String keyword, int page) {
        // The fixed method name and "0" are sent with every request; only the keyword and page
        // number vary.
        ApiWrapper.getInstance().getMatchData("SceneMatch.sceneMatchData", "0", keyword, String.valueOf(page)).compose(this.<RxMatchBean>bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxMatchBean>(context) {
                    @Override
                    public void onSuccess(RxMatchBean rxMatchBean) {
                        applyMatchData(rxMatchBean);
                    }


                    private void applyMatchData(RxMatchBean rxMatchBean) {
                        onRefreshEnd(); // 停止刷新状态
                        refreshArticles(rxMatchBean.getArticle_list(), page);
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        onRefreshEnd(); // 停止刷新状态
                        // Rolls back only a failed load-more that is still the latest request. For
                        // example, if page 3 fails while the field is 3, the field goes back to 2
                        // and the next load-more asks for 3 again. A page-1 failure changes
                        // nothing.
                        if (page > 1 && MactchFragment.this.page == page) {
                            MactchFragment.this.page = page - 1;
                            articleAdapter.loadMoreFail();
                        }
                        super.onFail(exception);
                    }
                });
    }

    /**
     * 刷新资源库文章
     *
     * @param articleList
     * @param page
     */
    private void refreshArticles(List<RxArticleBean> articleList, int page) {
        // With no list, neither the rows nor the load-more state change.
        if (articleList == null) {
            return;
        }

        if (page == 1) { // 第一页
            articleAdapter.setNewData(articleList);
        } else {
            articleAdapter.addData(articleList);
        }
        // Fewer than 15 rows marks the end of the data. For example, 12 rows stops load-more,
        // while 15 rows allows another request.
        if (articleList.size() < 15) {
            articleAdapter.loadMoreEnd();
        } else {
            articleAdapter.loadMoreComplete();
        }
    }

    private void collectOrCancel(BaseQuickAdapter adapter, String collectFlag, RxArticleBean item, int position) {
        List<String> idList = new ArrayList<>();
        idList.add(item.getArticle_id());
        ApiWrapper.getInstance().getBrandArticleGoodsCollectOrCancel("article", idList, collectFlag).compose(this.<Object>bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        // The local flag and the row are updated only after the server succeeds,
                        // so a failed request leaves the icon unchanged.
                        if ("1".equals(collectFlag)) {
                            item.setIs_conn(1);
                            showToast(R.string.collect_sucess);

                        } else if (StringUtils.equals("0", collectFlag)) {
                            item.setIs_conn(0);
                            showToast(R.string.cancle_collect);
                        }
                        adapter.notifyItemChanged(position);

                    }

                    @Override
                    public void onFail(ApiException exception) {
                        super.onFail(exception);
                        showToast(R.string.follow_failure);
                    }
                });
    }

    private void deleteArticle(String articleId, BaseQuickAdapter adapter, int position) {
        // Removal finds the row by article id when the server answers, so a list that changed
        // while the request ran still loses the right row. Only the first match is removed.
        ApiWrapper.getInstance().getDeleteGoodData("GoodsNoLike.deleteGoods", articleId, "article", 2)
                .compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                // This removes the row whose article id matches the one that was clicked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (StringUtils.equals(((RxArticleBean) adapter.getData().get(i)).getArt_id(), articleId)) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

    //根据加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SearchKeywordEvent event) {
        // Empty keywords are ignored. A new keyword resets page to 1, so the result replaces the
        // list instead of being appended.
        if (!StringUtils.isEmpty(event.getKeyword())) {
            this.keyword = event.getKeyword();
            page = 1;
            loadMatchData(this.keyword, page);
        }
    }

    private void animateLayout(LinearLayout linearLayout, int anim, int visible, int selectedPos) {
        linearLayout.startAnimation(AnimationUtils.loadAnimation(context, anim));
        linearLayout.setVisibility(visible);
        // -2 means leave the selection alone, and any other value, such as -1 after closing a
        // bubble, overwrites it.
        if (selectedPos != -2) {
            selectedPosition = selectedPos;
        }
    }
}
