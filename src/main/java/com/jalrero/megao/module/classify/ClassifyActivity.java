/*
 * Category screen with four tabs whose content fragments share one frame and are switched by
 * hiding and showing rather than recreating. A tab selection greys all four labels, then
 * highlights the chosen one and shows its indicator. It creates that tab's fragment on first use
 * and hands it to switchFragment, which tracks the visible fragment in currentFragment. The
 * toolbar back icon closes the screen and the bag icon opens the shopping cart through Navigator.
 */
package com.jalrero.megao.module.classify;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiClassifyDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bag)
    ImageView ivBag;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.view_woman)
    View viewWoman;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.view_man)
    View viewMan;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.view_boy)
    View viewBoy;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.tv_bag)
    TextView tvBag;
    @BindView(R.id.view_bag)
    View viewBag;
    @BindView(R.id.ll_bag)
    LinearLayout llBag;
    @BindView(R.id.tab_content)
    FrameLayout tabContent;

    /**
     * This stays null until the first switch, and switchFragment uses that to choose replace over
     * hide and add.
     */
    private Fragment currentFragment = null;//当前展示的
    /**
     * Each tab fragment is created on its first selection and then reused. Because it is only
     * hidden when another tab is chosen, its state survives tab changes.
     */
    private WomanShoeFragment womanFragment;
    private ManShoeFragment manFragment;
    private BoyShoeFragment boyFragment;
    private BagFragment bagFragment;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void init() {
        buildClassifyUrl(1, "", "", "", 0, 1);
        initTabs();
    }

    private void initTabs(){
        resetTabs();
        // selectWomanTab resets the tabs again itself, so the women's tab ends up as the only
        // highlighted, default tab.
        selectWomanTab();
    }

    /**
     * Performs the same steps as the ll_woman branch of onClick, and is used for the initial
     * selection.
     */
    private void selectWomanTab(){
        // 重置
        resetTabs();

        tvWoman.setTextColor(getResources().getColor(R.color.color_ef4b4b));
        viewWoman.setVisibility(View.VISIBLE);
        if (womanFragment == null){
            womanFragment = new WomanShoeFragment();
        }
        switchFragment(womanFragment);
    }

    /**
     * On the first call, currentFragment is null and replace puts toFragment into tab_content.
     * Later calls with a different fragment hide the current one, then add the new one if it was
     * never added or show it if it was. These commits use commitAllowingStateLoss, so a switch
     * after state is saved does not throw. Choosing the tab already shown commits nothing, but
     * currentFragment is still reassigned.
     */
    private void switchFragment(Fragment toFragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment == null) {
            if (!toFragment.isAdded()) {
                transaction.replace(R.id.tab_content, toFragment).commit();
            }
        }else{
            if (currentFragment != toFragment) {
                if (!toFragment.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.tab_content, toFragment).commitAllowingStateLoss();
                }else{
                    transaction.hide(currentFragment).show(toFragment).commitAllowingStateLoss();
                }
            }
        }

        currentFragment = toFragment;
    }

    /**
     * 组拼获取分类api入参字符串
     */
    private String buildClassifyUrl(int key, String nextCateId, String keyOne, String keyTwo, int orderBy, int page) {
        ApiClassifyDataBean bean = new ApiClassifyDataBean();
        bean.setType("catelist");

        ApiClassifyDataBean.CateList list = new ApiClassifyDataBean.CateList();
        list.setToken(MyApplication.getToken());
        // String.valueOf of an int always yields digits, so key is always set. For example, 1
        // becomes "1". The orderBy check below behaves the same way.
        if (!StringUtils.isEmpty(String.valueOf(key))) {
            list.setKey(String.valueOf(key));
        }

        ApiClassifyDataBean.CateList.SeleList seleList = new ApiClassifyDataBean.CateList.SeleList();
        if (!StringUtils.isEmpty(nextCateId)) {
            seleList.setNextcate_id(nextCateId);
        }
        // keyTwo is used only when keyOne is non-empty. For example, "a" and "" give ["a"], while
        // an empty keyOne leaves key_list unset.
        if (!StringUtils.isEmpty(keyOne)) {
            List<String> keyList = new ArrayList<>();
            keyList.add(keyOne);
            if (!StringUtils.isEmpty(keyTwo)) {
                keyList.add(keyTwo);
            }
            seleList.setKey_list(keyList);
        }
        if (!StringUtils.isEmpty(String.valueOf(orderBy))) {
            seleList.setOrder_by(String.valueOf(orderBy));
        }
        list.setSelelist(seleList);

        list.setPages(String.valueOf(page));
        // Each request asks for pages of 15 items.
        list.setMaxperpage("15");
        bean.setCatelist(list);

        String json = getGson().toJson(bean);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.urlEncode(json)));
        return StringEncoder.encode(UrlUtils.urlEncode(json));
    }

    /**
     * 重置tab状态
     */
    private void resetTabs() {
        tvWoman.setTextColor(getResources().getColor(R.color.color_acacac));
        viewWoman.setVisibility(View.INVISIBLE);

        tvMan.setTextColor(getResources().getColor(R.color.color_acacac));
        viewMan.setVisibility(View.INVISIBLE);

        tvBoy.setTextColor(getResources().getColor(R.color.color_acacac));
        viewBoy.setVisibility(View.INVISIBLE);

        tvBag.setTextColor(getResources().getColor(R.color.color_acacac));
        viewBag.setVisibility(View.INVISIBLE);
    }

    /**
     * A single handler serves all six bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_bag, R.id.ll_woman, R.id.ll_man, R.id.ll_boy, R.id.ll_bag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_bag:
                Navigator.toShopCart(this);
                break;
            // Repeats the selectWomanTab sequence: reset, highlight, create the fragment lazily,
            // then switch.
            case R.id.ll_woman:
                // 重置
                resetTabs();

                tvWoman.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                viewWoman.setVisibility(View.VISIBLE);
                if (womanFragment == null){
                    womanFragment = new WomanShoeFragment();
                }
                switchFragment(womanFragment);
                break;
            case R.id.ll_man:
                // 重置
                resetTabs();

                tvMan.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                viewMan.setVisibility(View.VISIBLE);
                // The fragment is created on the first tap and reused afterwards, so
                // switchFragment can show the already-added instance.
                if (manFragment == null){
                    manFragment = new ManShoeFragment();
                }
                switchFragment(manFragment);
                break;
            case R.id.ll_boy:
                // 重置
                resetTabs();

                tvBoy.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                viewBoy.setVisibility(View.VISIBLE);
                if (boyFragment == null){
                    boyFragment = new BoyShoeFragment();
                }
                switchFragment(boyFragment);
                break;
            case R.id.ll_bag:
                // 重置
                resetTabs();

                tvBag.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                viewBag.setVisibility(View.VISIBLE);
                if (bagFragment == null){
                    bagFragment = new BagFragment();
                }
                switchFragment(bagFragment);
                break;
        }
    }
}
