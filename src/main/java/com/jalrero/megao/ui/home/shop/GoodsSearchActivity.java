/*
 * Search screen routed at /shop/goods/search. It shows saved search history and server-provided
 * hot keywords as tappable chips, and turns a keyboard search action or a chip tap into a search.
 * initView wires the input box, then starts the hot-keyword request and draws the history. Every
 * path that searches ends in searchKeyword, which opens the goods filter page, moves the keyword
 * to the front of the stored history and closes this screen. The history list lives in ApiConfig:
 * searchKeyword and the delete button write it, and refreshHistory reads it to rebuild the history
 * chips.
 */
package com.jalrero.megao.ui.home.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.goods.ApiSearchsBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.TagView;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.flowlayout.MUIFlowLayout;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/goods/search")
public class GoodsSearchActivity extends VBaseA implements View.OnClickListener {

    @BindView(R.id.tv_search_bar_right)
    TextView mSearchBarRightTv;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.fl_history_container)
    MUIFlowLayout mHistoryContainerFl;
    @BindView(R.id.fl_hot_container)
    MUIFlowLayout mHotContainerFl;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Section that wraps the history chips. It is found with findViewById in initView rather than
     * by the view binder, so it stays null until initView runs.
     */
    private LinearLayout historyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        historyLayout = findViewById(R.id.ll_search_history);
        mSearchBarRightTv.setText(StringUtils.localize("取消"));
        mSearchEt.setHint(StringUtils.localize("请输入关键词"));
        mSearchEt.setOnEditorActionListener(this::onEditorAction);

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon once the text has a non-blank character, and hides it only
                // when the box is fully empty; text made only of spaces leaves the icon as it was.
                if (!ObjectUtils.isEmpty(s.toString().trim())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Both run once here. showHotKeywords appends chips without clearing its container, so the
        // hot list relies on this single load.
        loadHotKeywords();
        refreshHistory();
    }

    @Override
    public void onClick(View v) {
        // History buttons and hot tags both register this activity as their click listener, so a
        // tap searches the chip's visible text.
        if (v instanceof TextView) {
            searchKeyword(((TextView) v).getText().toString());
        } else if (v instanceof TagView) {
            searchKeyword(((TagView) v).getText().toString());
        }
    }

    @OnClick({R.id.tv_search_bar_right, R.id.iv_clear, R.id.iv_delete})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                mSearchEt.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search_bar_right:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Storing an empty list makes refreshHistory hide the whole history section,
                // because it finds no entries.
                ApiConfig.getInstance().saveSearchHistory(new ArrayList<>());
                refreshHistory();
                break;
        }
    }

    private ViewGroup.MarginLayoutParams createTagLayoutParams() {
        // Each chip gets its own params object with a 5dp margin on every side, so neighbouring
        // chips end up 10dp apart in the flow layout.
        int px = ScreenUtil.dpToPx(this, 5);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(px, px, px, px);

        return layoutParams;
    }

    private TextView createHistoryButton(String title) {
        // Inflated with a null parent so the margins come from the params passed to addView.
        // Padding is 15dp horizontally and 8dp vertically.
        MUIRoundButton btn = (MUIRoundButton) LayoutInflater.from(this).inflate(R.layout.include_round_btn_layout, null);
        btn.setText(title);
        btn.setOnClickListener(this);
        int px = ScreenUtil.dpToPx(this, 15);
        int px_v = ScreenUtil.dpToPx(this, 8);
        btn.setPadding(px, px_v, px, px_v);
        return btn;
    }

    private TagView createHotTag(String title, String icon) {
        TagView tagView = (TagView) LayoutInflater.from(this).inflate(R.layout.include_tag_with_icon, null);
        tagView.setText(title);
        tagView.setOnClickListener(this);
        tagView.setImageResource(icon);
        return tagView;
    }

    /**
     * 获取热门搜索词列表
     */
    private void loadHotKeywords() {
        // The loading indicator is hidden on both the error path and the success path. A null
        // response or a null list simply leaves the hot section empty.
        showLoading();
        ApiClient.getInstance().getSearchs()
                .subscribe(new ApiSubscriber<ApiSearchsBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiSearchsBean response) {
                        hideLoading();
                        if (response != null && response.getList() != null) {
                            showHotKeywords(response.getList());
                        }
                    }
                });
    }

    /**
     * 键盘点击事件
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search or done actions trigger a search, and empty input is ignored. Returning
        // false leaves the event unconsumed, so the system's default handling of the action still
        // runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            if (mSearchEt.getText().length() > 0) {
                String key = mSearchEt.getText().toString();
                if (key != null && key.length() > 0) {
                    searchKeyword(key);
                }
            }
        }
        return false;
    }

    /**
     * 跳转搜索结果并保存搜索历史
     */
    private void searchKeyword(String key) {
        if (key == null || key.length() == 0) {
            return;
        }
        RouteNavigator.getInstance().openShopGoodsFilterByName(key);
        // Moves the keyword to the front without duplicating it. With history [a, b, c] and key b,
        // b is removed and re-inserted, giving [b, a, c]; a new key d gives [d, a, b, c]. The list
        // is then saved back through ApiConfig.
        List<String> histories = ApiConfig.getInstance().getSearchHistory();
        for (int i = 0; i < histories.size(); i++) {
            if (key.equals(histories.get(i))) {
                histories.remove(i);
                break;
            }
        }
        histories.add(0, key);
        ApiConfig.getInstance().saveSearchHistory(histories);
        // Closes the search screen after the result page has been opened.
        onBackPressed();
    }

    private void refreshHistory() {
        // Old chips are removed first so that repeated calls rebuild the history rather than
        // append to it.
        mHistoryContainerFl.removeAllViews();
        List<String> histories = ApiConfig.getInstance().getSearchHistory();

        if (histories == null || histories.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            mHistoryContainerFl.setVisibility(View.GONE);
            return;
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            mHistoryContainerFl.setVisibility(View.VISIBLE);
        }

        // At most 20 chips are drawn; for example, 25 stored entries show only the first 20. This
        // method does not trim the stored list itself.
        int min = Math.min(histories.size(), 20);
        for (int i = 0; i < min; i++) {
            mHistoryContainerFl.addView(createHistoryButton(histories.get(i)), createTagLayoutParams());
        }
    }

    private void showHotKeywords(List<ApiSearchsBean.ApiSearchItem> list) {
        if (null == list || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            // Only entries whose is_show equals 1 become tags, and they keep the server's order.
            if (list.get(i).getIs_show() == 1) {
                mHotContainerFl.addView(createHotTag(list.get(i).getTitle(), list.get(i).getIcon()), createTagLayoutParams());
            }
        }

    }
}
