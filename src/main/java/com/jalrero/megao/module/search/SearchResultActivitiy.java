/*
 * Hosts a search results screen with a header and four tabbed pages in a ViewPager. The header is
 * either an editable search box or a fixed title. initViews reads the "hotword" extra, picks the
 * header mode, builds the tabs and pages, then wires the search box. Typed text is kept trimmed in
 * keyword and posted on the default EventBus when the user submits. A touch outside the focused
 * input can dismiss the keyboard.
 */
package com.jalrero.megao.module.search;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.base.BaseActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivitiy extends BaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.et) EditText et;
    @BindView(R.id.tab) TabLayout tab;
    @BindView(R.id.vp) ViewPager vp;
    @BindView(R.id.ll_title) LinearLayout llTitle;
    @BindView(R.id.tv_title) TextView tvTitle;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private IndicatorViewPager indicatorPager;
    private BaseFragmentPagerAdapter pagerAdapter;
    private String hotWord;
    /**
     * Starts empty, so submitting before typing posts an empty keyword.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViews() {
        // The "hotword" extra is required, since replace on a null extra throws. Plus signs are
        // shown as spaces.
        hotWord = getIntent().getStringExtra("hotword").replace("+", " ");
        // A "noSearch" flag hides the search bar and shows the hot word as a plain title. Any
        // other flag, or none, shows the bar with the hot word as its hint.
        if ("noSearch".equals(getIntent().getStringExtra("flag"))) {
            llTitle.setVisibility(View.GONE);
            tvTitle.setText(hotWord);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            et.setHint(hotWord);
            tvTitle.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);

        }
        Log.i(tag, "initView: " + hotWord);
        initTitles();
        initViewPager();
        initSearchInput();
    }

    private void initTitles() {
        // Titles and fragments pair by position: the first title goes with the fragment built for
        // index "0", and so on up to "3".
        titles.add("推荐");
        titles.add("上新");
        titles.add("热销");
        titles.add("价格");
        fragments.add(SearchResultFragment.newInstanceForIndex("0"));
        fragments.add(SearchResultFragment.newInstanceForIndex("1"));
        fragments.add(SearchResultFragment.newInstanceForIndex("2"));
        fragments.add(SearchResultFragment.newInstanceForIndex("3"));

    }

    private void initViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        // With four pages, a limit of 4 covers the at most three other pages, so every page stays
        // alive while switching tabs.
        vp.setOffscreenPageLimit(4);
        // Tab labels come from the adapter's page titles.
        tab.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    private void initSearchInput() {

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Either the keyboard's search action or an Enter key event submits; returning
                // true then marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    sendKeywordEvent();
                    handled = true;
                }
                return handled;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit, so typing "  shoes " leaves "shoes" to be posted.
                keyword = s.toString().trim();

            }
        });

    }

    private void sendKeywordEvent() {
        Log.i("hotword", "sendHotWord: " + keyword);
        // Posted on the default bus; only subscribers to this KeywordEvent type receive it.
        EventBus.getDefault().post(new EventMessages.KeywordEvent(keyword));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on, so hiding the
        // keyboard never swallows the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                // The focused view's window token tells the helper which window's keyboard to
                // close.
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
