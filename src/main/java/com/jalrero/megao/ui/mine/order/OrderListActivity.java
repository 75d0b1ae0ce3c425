/*
 * Shows a searchable, tabbed order list. Five OrderListFragment pages, for order types -1 to 3,
 * share the credit-order flag from the launching intent and sit in a ViewPager driven by a tab
 * segment. initViews relies on initParams having already parsed the intent, because it builds the
 * pages from the parsed tab and flag. A search, started from the keyboard action or the search
 * button, always switches to the first tab and hands the keyword to the fragment there. A page
 * listener then keeps the search box in step with whether that tab is showing.
 */
package com.jalrero.megao.ui.mine.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/order/list")
public class OrderListActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.tabsegment)
    MUITabSegment mTabSegment;
    @BindView(R.id.viewpager_goods)
    ControlScrollViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.tv_search_bar_right)
    TextView mSearchTv;
    @BindView(R.id.iv_search)
    ImageView mSearchIv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * fragment相关
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;
    //默认初始化打开得Tab
    private int initialTab;
    // 是否为积分商城订单
    private int creditOrderFlag;
    //记录搜索的关键字
    private String searchKeyword;
    private boolean isSearching = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topbar_search_segment_viewpager;
    }

    @Override
    public void initParams() {
        super.initParams();

        // Without an intent both fields stay 0, so the screen opens on the first tab with a credit
        // flag of 0.
        if (getIntent() != null) {
            //解析传递进来的参数
            initialTab = getIntent().getIntExtra("key_flag_integer_type", 0);
            //是否为积分商城订单
            creditOrderFlag = getIntent().getIntExtra("isCreditOrder", 0);
        }

        // A negative extra is clamped to the first tab here; values past the last tab are caught
        // later in initViews.
        if (initialTab < 0) {
            initialTab = 0;
        }
    }

    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize("\u8ba2\u5355\u5217\u8868"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSearchTv.setTextSize(15);
        mSearchTv.setText(StringUtils.localize("\u641c\u7d22"));

        mSearchEt.setEllipsize(TextUtils.TruncateAt.END);//设置省略号
        mSearchEt.setLines(1);
        mSearchEt.setHint(StringUtils.localize("\u6536\u4ef6\u4eba/\u624b\u673a\u53f7/\u8ba2\u5355\u7f16\u53f7/\u5546\u54c1\u540d\u79f0"));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon once the trimmed text passes the ObjectUtils.isEmpty check, and hides
                // it again whenever the trimmed text is empty.
                if (!ObjectUtils.isEmpty(s.toString().trim())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Shrinks the search icon to a 15dp square, converted to pixels for the current screen
        // density.
        ViewGroup.LayoutParams layoutParams = mSearchIv.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(this, 15);
        layoutParams.height = ScreenUtil.dp2px(this, 15);
        mSearchIv.setLayoutParams(layoutParams);

        // The page order fixes what each tab index means. Index 0 holds type -1, the only type
        // whose fragment acts on a search keyword, and indexes 1 to 4 hold types 0 to 3. The
        // titles below must follow the same order.
        fragments.add(OrderListFragment.newInstance(-1, creditOrderFlag));
        fragments.add(OrderListFragment.newInstance(0, creditOrderFlag));
        fragments.add(OrderListFragment.newInstance(1, creditOrderFlag));
        fragments.add(OrderListFragment.newInstance(2, creditOrderFlag));
        fragments.add(OrderListFragment.newInstance(3, creditOrderFlag));

        titles.add(StringUtils.localize("\u5168\u90e8"));
        titles.add(StringUtils.localize("\u5f85\u4ed8\u6b3e"));
        titles.add(StringUtils.localize("\u5f85\u53d1\u8d27"));
        titles.add(StringUtils.localize("\u5f85\u6536\u8d27"));
        titles.add(StringUtils.localize("\u5df2\u5b8c\u6210"));

        // The adapter pairs fragments and titles by their shared index.
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        // With five pages, a limit of 5 keeps every fragment alive, so the first tab's fragment
        // stays attached while another tab is shown.
        mViewPager.setOffscreenPageLimit(5);//设置预加载页数
        mViewPager.setAdapter(pagerAdapter);
        mTabSegment.setupWithViewPager(mViewPager);

        // Only indexes 0 through count-1 are valid pages; for example, an extra of 7 with five
        // pages falls back to tab 0.
        if (initialTab >= 0 && initialTab <= pagerAdapter.getCount() - 1) {
            mViewPager.setCurrentItem(initialTab);
        } else {
            mViewPager.setCurrentItem(0);
        }

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索键或完成键时触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    //处理事件
                    search();
                    // Returning true marks the search or done action as handled; any other action
                    // returns false and keeps its default behaviour.
                    return true;
                }

                return false;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving tab 0 during an active search blanks the box but keeps searchKeyword and
                // isSearching. Coming back to tab 0 then puts the keyword back, with the cursor at
                // its end. With no active search the box is left as typed.
                if (position == 0) {
                    if (isSearching) {
                        mSearchEt.setText(searchKeyword);
                        // searchKeyword is not null here, because isSearching only becomes true
                        // inside search(), after the keyword has been assigned.
                        mSearchEt.setSelection(searchKeyword.length());
                    }
                } else {
                    if (isSearching) {
                        mSearchEt.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_search_bar_right, R.id.iv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_bar_right:
                search();
                break;
            case R.id.iv_clear:
                // Clearing only empties the box and runs no new search, so the first tab keeps its
                // last filtered result until search runs again.
                mSearchEt.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Gets the fragment that BaseFragmentPagerAdapter.shownItem returns for position 0. If it is
     * an OrderListFragment, the typed text becomes searchKeyword, tab 0 is selected, and
     * isSearching records whether the text is non-empty. That fragment then reloads from page 1
     * with the text, so an empty search reloads the unfiltered list and ends search mode. The
     * keyboard is hidden even when no fragment is found.
     */
    private void search() {
        Fragment fragment = BaseFragmentPagerAdapter.shownItem(mViewPager, 0);
        if (fragment instanceof OrderListFragment) {
            String search = mSearchEt.getText().toString();
            searchKeyword = search;
            mTabSegment.selectTab(0);
            if (!TextUtils.isEmpty(search)) {
                isSearching = true;
            } else {
                isSearching = false;
            }
            ((OrderListFragment) fragment).search(search);
        }
        KeyboardUtils.hideSoftInput(this);
    }
}
