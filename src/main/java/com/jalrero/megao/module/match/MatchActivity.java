/*
 * Shows a horizontal strip of category heads above a two-page ViewPager, with single and match
 * tabs that mirror the current page. initViews sets up the toolbar, builds the tab and fragment
 * lists, attaches the pager, requests category data and sets up the head strip. When the response
 * arrives, the strip is either filled or hidden. Tapping a head posts its cate_id as a
 * SearchKeywordEvent, which MatchSingleFragment receives as its search keyword. Tab taps and page
 * swipes both go through selectTab, and both back paths follow the isSetTask extra.
 */
package com.jalrero.megao.module.match;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxCateListBean;
import com.jalrero.megao.bean.rx.RxMatchBean;
import com.jalrero.megao.bean.rx.RxUrlBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.view_single)
    View viewSingle;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.view_match)
    View viewMatch;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    /**
     * Value sent as the last argument of the initial category request; nothing else here reads it.
     */
    private int selectedTab = 1;
    private RvMatchHeadMegaoAdapter headAdapter;
    private RxUrlBean h5Url;
    private List<TextView> tabTexts;
    private List<View> tabViews;
    private List<Fragment> fragments;
    /**
     * When true, both the toolbar back button and the back key open the main screen and finish
     * instead of calling onBackPressed.
     */
    private boolean setTask = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    public void initViews() {
        tvTitle.setText("场景搭配");
        ivRight.setImageResource(R.drawable.btn_share);
        // A missing extra defaults to false, which gives plain back behaviour.
        setTask = getIntent().getBooleanExtra("isSetTask", false);
        // Must run before initViewPager, which hands the fragments list to the pager adapter, and
        // before any selectTab call, which indexes the tab lists.
        lockPortrait();
        initViewPager();
        loadMatchData(selectedTab);
        initHeadList();
    }

    /**
     * Fills three parallel lists: index 0 is the single tab and page, and index 1 is the match tab
     * and page. selectTab and the pager rely on these indexes lining up.
     */
    private void lockPortrait() {
        tabTexts = new ArrayList<>();
        tabViews = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTexts.add(tvSingle);
        tabTexts.add(tvMatch);
        tabViews.add(viewSingle);
        tabViews.add(viewMatch);
        fragments.add(new MatchSingleFragment());
        fragments.add(new MactchFragment());
    }

    private void initHeadList() {
        headAdapter = new RvMatchHeadMegaoAdapter(R.layout.item_match_head, null);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(headAdapter);
        // The clicked head's cate_id is broadcast as a keyword event rather than handled here, so
        // a subscriber such as MatchSingleFragment reloads its own list.
        headAdapter.setOnItemClickListener((adapter, view, position) -> {
            RxCateListBean bean = (RxCateListBean) adapter.getData().get(position);
            EventBus.getDefault().post(new EventMessages.SearchKeywordEvent(bean.getCate_id()));
        });

    }

    /**
     * Requests category heads with an empty keyword and the tab number as the last argument. The
     * result only drives the head strip and h5Url.
     */
    private void loadMatchData(int tab) {
        ApiWrapper.getInstance()
                  .getMatchData("SceneMatch.sceneMatchData", "1", "", String.valueOf(tab))
                  .compose(bindToLifecycle())
                  .subscribe(new NetworkSubscriber<Object>(MatchActivity.this) {
                      @Override
                      public void onSuccess(Object o) {
                          showMatchData((RxMatchBean) o);
                      }

                      public void showMatchData(RxMatchBean matchBean) {
                          h5Url = matchBean.getH5_url();

                          // An empty category list hides the strip instead of showing an empty
                          // row.
                          if (matchBean.getAll_cate()
                                       .size() == 0) {
                              rv.setVisibility(View.GONE);
                          } else {
                              headAdapter.setNewData(matchBean.getAll_cate());
                          }

                      }

                      @Override
                      public void onFail(ApiException e) {
                          super.onFail(e);
                          // The base class handles the error first, and then the strip is hidden
                          // so no empty heads stay on screen.
                          rv.setVisibility(View.GONE);
                      }
                  });


    }

    private void initViewPager() {
        MatchPagerAdapter vpAdapter = new MatchPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes keep the tab highlight in step with the page.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp.setCurrentItem(0);
    }

    @OnClick({R.id.ll_single, R.id.ll_match, R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlighting first and then moving the page makes onPageSelected call selectTab
            // again when the page changes. Repeating it is harmless, because selectTab resets
            // every tab before marking one.
            case R.id.ll_single:
                selectTab(0);
                vp.setCurrentItem(0);
                break;
            case R.id.ll_match:
                selectTab(1);
                vp.setCurrentItem(1);
                break;
            case R.id.iv_toolbar_left:
                if(setTask){
                    Navigator.toMain(this);
                    finish();
                }else{
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                ShareUtils.share(this, "","星选App—场景搭配" , "", "outfit");

                break;

        }
    }

    /**
     * Resets every tab to color_333333 with its underline hidden, then colours tab i with
     * color_f86161 and shows its underline. i must be 0 or 1, since it indexes both lists.
     */
    private void selectTab(int i) {
        for (int j = 0; j < tabViews.size(); j++) {
            tabViews.get(j).setVisibility(View.GONE);
            tabTexts.get(j).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_f86161));
        tabViews.get(i).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share resources tied to this activity after the base teardown.
        ShareUtils.release(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls are paired across onResume and onPause under the same "Outfit"
        // name, so both sides must change together.
        MobclickAgent.onPageStart("Outfit");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Outfit");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent data) {
        super.onActivityResult(arg0, arg1, data);
        // Results also go to UMShareAPI, so share flows started from this screen receive their
        // result.
        UMShareAPI.get(this).onActivityResult(arg0, arg1, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same isSetTask rule as the toolbar back button and
        // returns false after handling it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(setTask){
                Navigator.toMain(this);
                finish();
            }
            else{
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
