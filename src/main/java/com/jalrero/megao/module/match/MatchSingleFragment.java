/*
 * Shows a two-column, paged grid of goods and reloads from page 1 whenever a non-empty
 * SearchKeywordEvent arrives. loadGoods requests one page and showGoods either replaces the list
 * or appends to it, while the adapter's load-more callback advances the page counter. Child clicks
 * on a row show or hide an overlay with collect and delete actions, and selectedPosition tracks
 * which row's overlay is open. Both collect and delete require login. LikeStateEvent keeps an
 * item's collected flag in step with changes made elsewhere.
 */
package com.jalrero.megao.module.match;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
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

public class MatchSingleFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private RvSingleMegaoAdapter adapter;
    /**
     * Number of the last page requested. It starts at 1 and moves back by one when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Stays empty until a keyword event arrives, and is sent with every page request so load-more
     * stays within the current search.
     */
    private String keyword = "";
    /**
     * Adapter position of the row whose overlay is shown, or -1 when no overlay is open.
     */
    private int selectedPosition = -1;
    List<Integer> pagesLoaded = new ArrayList<>();
    @Override
    public int getLayoutId() {
        // Calls registerEventBus before returning the layout id, so the onEvent handlers are
        // registered ahead of initData.
        registerEventBus();
        return R.layout.frag_match;
    }

    @Override
    public void initData() {
        // Clears the recorded pages, then loads the current page with the current keyword.
        pagesLoaded.clear();
        initAdapter();
        loadGoods(keyword,page);
    }

    private void initAdapter() {
        adapter = new RvSingleMegaoAdapter(R.layout.item_goods_list, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Load-more records the page just shown and requests the next one. On failure, onFail
        // undoes the increment so the next attempt asks for the same page.
        adapter.setOnLoadMoreListener(() -> {
            pagesLoaded.add(page);
            page++;
            loadGoods(keyword,page);

        }, rv);
        adapter.setOnItemChildClickListener((adapter,view,position) -> {
            RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
            LinearLayout ll = (LinearLayout) adapter.getViewByPosition(rv,position,R.id.ll);
            switch (view.getId()){
                case R.id.ll:
                    // Tapping a visible overlay fades it out and clears the selection by passing
                    // -1.
                    if(ll.getVisibility() == View.VISIBLE){
                        animateItem(ll, R.anim.alpha_1_0,View.GONE,-1);
                    }
                    break;
                case R.id.iv:
                    // Shows this row's overlay without touching selectedPosition, then hides the
                    // overlay open on another row. That view may be null when its row is not
                    // bound, in which case it is skipped.
                    animateItem(ll, R.anim.alpha_0_1,View.VISIBLE,-2);
                    if(selectedPosition != -1 && selectedPosition != position){
                        LinearLayout selectedView = (LinearLayout) adapter.getViewByPosition(rv,selectedPosition,R.id.ll);
                        if (selectedView != null) {
                            animateItem(selectedView, R.anim.alpha_1_0,View.GONE,-2);
                        }
                    }
                    selectedPosition = position;

                    break;
                case R.id.iv_appropriate:
                    animateItem(ll, R.anim.alpha_1_0,View.GONE,-1);
                    // Sends the opposite of the current state: is_conn 0 sends "1" to collect, and
                    // any other value sends "0" to cancel.
                    if(bean.getIs_conn() == 0){
                        toggleCollect(adapter, "1",bean,position);
                    }else{
                        toggleCollect(adapter, "0", bean, position);
                    }
                    break;
                case R.id.iv_delete:
                    animateItem(ll, R.anim.alpha_1_0,View.GONE,-1);
                    deleteGoods(bean.getGoods_id(),adapter,position);
                    break;
            }
        });
        // Opens goods details for the tapped item, passing its position as a string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Navigator.toGoodsDetails(context,((RxGoodBean)adapter.getData().get(position)).getGoods_id() , String.valueOf(position), false);

        });

    }

    /**
     * The fourth argument is the page number. The response's goods_list goes to showGoods, and the
     * loading indicator is hidden on both success and failure.
     */
    private void loadGoods(String keyword ,int i) {
        ApiWrapper.getInstance()
                  .getMatchData("SceneMatch.sceneMatchData", "1", keyword, String.valueOf(i))
                  .compose(bindToLifecycle())
                  .subscribe(new NetworkSubscriber<Object>(context) {
                      @Override
                      public void onSuccess(Object o) {
                          showGoodsPage((RxMatchBean) o);
                      }

                      public void showGoodsPage(RxMatchBean matchBean) {
                          List<RxGoodBean> goods = matchBean.getGoods_list();
                          showGoods(goods,i);
                          MatchSingleFragment.this.hideLoading();
                      }

                      @Override
                      public void onFail(ApiException e) {
                          MatchSingleFragment.this.hideLoading();
                          // Only later pages roll back the counter and mark load-more as failed; a
                          // failed first page leaves the list as it was.
                          if (i > 1) {
                              page--;
                              adapter.loadMoreFail();
                          }
                          super.onFail(e);
                      }
                  });
    }

    /**
     * Example: page 1 returning 15 goods replaces the list and keeps load-more open. Page 2
     * returning 7 goods appends them and ends loading, since fewer than 15 counts as the last
     * page. A null list changes nothing, including the load-more state.
     */
    private void showGoods(List<RxGoodBean> goods,int i) {
        if (goods == null) {
            return;
        }
        if (i == 1) {
            adapter.setNewData(goods);
        } else {
            adapter.addData(goods);
        }
        if (goods.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * When not logged in, opens login and sends no request. On success, removes the row whose
     * goods id matches, wherever it now sits.
     */
    private void deleteGoods(String goods_id,BaseQuickAdapter myAdapter,int position) {
        if (MyApplication.isLoggedIn()) {
            ApiWrapper.getInstance()
                      .getDeleteGoodData("GoodsNoLike.deleteGoods", goods_id, "goods", 2)
                      .compose(bindToLifecycle())
                      .subscribe(new NetworkSubscriber<Object>(context) {
                          @Override
                          public void onSuccess(Object o) {
                              List<?> data = myAdapter.getData();
                              // Stops at the first match, so if the same goods id appears more
                              // than once only one row is removed.
                              for (int j = 0; j < data.size(); j++) {
                                  if (StringUtils.equals(goods_id, ((RxGoodBean) data.get(j)).getGoods_id())) {
                                      myAdapter.remove(j);
                                      break;
                                  }
                              }
                          }
                      });
        } else {
            Navigator.toLogin(context);
        }
    }

    /**
     * com is "1" to collect or "0" to cancel. Without a login it opens the login screen and sends
     * nothing.
     */
    private void toggleCollect(BaseQuickAdapter adapter, String com, RxGoodBean bean,int position) {
        if (MyApplication.isLoggedIn()) {
            ApiWrapper.getInstance()
                      .getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams
                          .create("goods", bean.getGoods_id(), com))
                      .compose(bindToLifecycle())
                      .subscribe(new NetworkSubscriber<Object>(context) {
                          @Override
                          public void onSuccess(Object o) {
                              // On success the bean's flag is set to match the request, and the
                              // row position captured at click time is redrawn.
                              if ("1".equals(com)) {
                                  bean.setIs_conn(1);
                                  MatchSingleFragment.this.showToast(R.string.collect_sucess);
                              } else if (StringUtils.equals("0", com)) {
                                  bean.setIs_conn(0);
                                  MatchSingleFragment.this.showToast(R.string.cancle_collect);
                              }
                              adapter.notifyItemChanged(position);
                          }

                          @Override
                          public void onFail(ApiException e) {
                              super.onFail(e);
                              MatchSingleFragment.this.showToast(R.string.follow_failure);
                          }
                      });
        } else {
            Navigator.toLogin(context);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SearchKeywordEvent event) {
        // Empty keywords are ignored. Otherwise the search restarts at page 1, so showGoods
        // replaces the list rather than appending.
        if (!StringUtils.isEmpty(event.getKeyword())) {
            keyword = event.getKeyword();
            page = 1;
            showLoading();
            loadGoods(keyword,page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.LikeStateEvent eventBus) {
        // Skips events that arrive before initData has created the adapter, or that carry no
        // state.
        if (adapter != null && eventBus.getState() != null) {
            RxLikeStateBean bean = eventBus.getState();
            // The event's position is used directly as an adapter index, so it must refer to a row
            // in this list.
            RxGoodBean item = (RxGoodBean) adapter.getItem(bean.getPosition());
            if (bean.isCollect()) {
                item.setIs_conn(1);
            } else {
                item.setIs_conn(0);
            }

            adapter.notifyItemChanged(bean.getPosition());
        }
    }

    /**
     * Starts the animation and sets the final visibility at once. pos -1 clears the selection, and
     * any value other than -2 becomes the selected position.
     */
    private void animateItem(LinearLayout ll, int anim, int invisible,int pos) {
        ll.startAnimation(AnimationUtils.loadAnimation(context, anim));
        ll.setVisibility(invisible);
        // -2 leaves the selected position unchanged
        if(pos != -2){
            selectedPosition = pos;
        }

    }


}
