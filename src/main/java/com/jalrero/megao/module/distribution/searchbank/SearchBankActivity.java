/*
 * Runs a bank picker: on start it requests the full bank list, flattens it into sections with
 * pinned headers and a side index bar, and hands the chosen bank's name, logo URL and id back to
 * the caller through setResult before finishing. Tapping the search bar opens a popup whose text
 * field sends a search request on every text change and on the keyboard's search or Enter action.
 * Both modes go through loadBankList, which sends each response to showBankList or
 * showSearchResults according to the mode string. A global layout listener tracks the soft
 * keyboard to reset search results and switch the popup's backdrop colour. The side index depends
 * on map, which showBankList fills with per-section row counts in row order.
 */
package com.jalrero.megao.module.distribution.searchbank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxBankBean;
import com.jalrero.megao.bean.rx.RxBankListBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.weiget.SideBar;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Result contract for the caller: RESULT_OK with the extras "bank_name", "bank_img" and "bank_id",
 * set from whichever list, main or search, the user tapped.
 */
public class SearchBankActivity extends BaseActivity {


    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    private BasePopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Section label to number of adapter rows in that section, its header row plus its banks.
     * LinkedHashMap keeps insertion order, which matches row order in displayItems, so adding up
     * counts in iteration order gives each section's first row position.
     */
    private Map<String, Integer> map = new LinkedHashMap<>();
    /**
     * Flattened rows behind selectBankAdapter: TYPE_HEADER rows interleaved with the TYPE_DATA
     * bank rows that follow them.
     */
    List<RxBankBean> displayItems = new ArrayList<>();
    /**
     * One entry per displayItems row, holding that row's pinned header name, or an empty string
     * when it has none; filled at the end of showBankList.
     */
    private List<String> pinnedHeaderNames;

    private SelectBankAdapter selectBankAdapter;
    private PinnedHeaderItemDecoration itemDecoration;
    private LinearLayoutManager layoutManager;

    private EditText searchEditText;
    private ImageView clearButton;
    private View popupView;

    private InputMethodManager imm;
    private View headerView;
    private TextView tv;
    /**
     * Keyboard state as of the previous layout pass; comparing it with the new state lets the
     * listener act only on the hidden-to-shown transition.
     */
    private boolean keypadShown;
    /**
     * Side bar labels in display order: the hot-bank label first, then A to Z. Each label must
     * equal a key that showBankList puts into map, or touching it scrolls nowhere.
     */
    String[] len = {"热", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    /**
     * Mode strings sent to the bank list API and compared in onBankListLoaded to choose between
     * the sectioned list and the search results.
     */
    private String typeList = "list";
    private String typeSearch = "search";
    private SearchBankResultAdapter searchResultAdapter;

    /**
     * Search hits from every letter group, flattened in letter order. The keyboard listener also
     * clears this list and reads whether it is empty to choose the backdrop colour.
     */
    private List<RxBankBean> searchResults = new ArrayList<RxBankBean>();
    /**
     * Stays null until showSearchPopup runs for the first time.
     */
    RecyclerView searchRv;

    @Override
    public void initViews() {

        sideBar.setSideData(len);
        sideBar.setmTextSize(22);

        // Kept in a field so the cancel button can hide the keyboard using the popup's window
        // token.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        tvToolbarTitle.setText(R.string.select_bank);
        // List mode with an empty keyword; the response is routed to showBankList, which builds
        // the adapter and layout manager the side bar needs.
        loadBankList(typeList, "");

        // Binding before the list arrives does no harm to the side bar: while map is still empty
        // its loop never runs, so it never reaches layoutManager, which is null until showBankList
        // runs.
        bindListeners();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_brank;
    }

    @OnClick({R.id.rl_search, R.id.iv_toolbar_left, R.id.iv_toolbar_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Back goes through onBackPressed so any override in the activity chain runs;
                // close calls finish directly.
                onBackPressed();
                break;
            case R.id.iv_toolbar_close:
                finish();
                break;
            case R.id.rl_search:
                // Inflates a new popup, adapter and header on every tap, replacing the references
                // kept from any earlier search.
                showSearchPopup();

                break;
        }
    }

    /**
     * Issues one request with the given mode and keyword; compose(bindToLifecycle()) ties the
     * subscription to the activity lifecycle, and the callbacks capture mode and keyword to tell
     * later which request answered.
     */
    private void loadBankList(String mode, String keyword) {
        ApiWrapper.getInstance().getBankListData(mode, keyword).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxBankListBean>(this) {
                    @Override
                    public void onSuccess(RxBankListBean data) {
                        onBankListLoaded(data);
                    }

                    // A search response is applied only while its keyword still equals the field's
                    // text, so late answers are dropped. Typing "ab" fires requests for "a" and
                    // then "ab"; if the "a" response comes back while the field reads "ab", "a"
                    // differs from "ab" and it is ignored.
                    private void onBankListLoaded(RxBankListBean data) {
                        //刷新列表数据和索引
                        if (mode.equals(typeList)) { // 展示银行卡列表
                            showBankList(data);
                        } else if (mode.equals(typeSearch)
                                && keyword.equals(searchEditText.getText().toString())) { // 展示搜索列表
                            // A cleared field shows the empty view and drops the adapter data,
                            // whatever banks the server sent back.
                            if (EmptyUtils.isEmpty(keyword)) {
                                searchResultAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);
                            } else {
                                showSearchResults(data, keyword);
                            }
                        }
                    }


                    // Only search failures change this screen beyond the superclass handling; the
                    // null checks keep it from touching popup views that have not been created.
                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        if (mode.equals(typeSearch)) {
                            if(searchResultAdapter != null && searchRv != null){
                                EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);

                            }
                        }
                    }
                });
    }

    private void bindListeners() {
        //右侧悬浮索引拖动监听
        sideBar.setOnTouchingLetterChangedListener((s) -> {
            //该字母首次出现的位置
            int position = 0;
            // Walks sections in row order, adding each section's row count until the touched label
            // is found. With map {hot: 4, A: 3, B: 5}, touching "B" gives 0, then 4 after hot,
            // then 7 after A, so it scrolls to row 7, the B header. Labels with no banks are not
            // in map, so touching them does nothing.
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                if (entry.getKey().equals(s)) {
                    // An offset of 0 puts the section header at the very top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    return;
                }
                position += entry.getValue();
            }
        });

        // Infers whether the soft keyboard is up from how much of the root view the visible frame
        // leaves uncovered. This runs on every global layout pass, not only when the keyboard
        // toggles, so the clearing below only runs on the pass where the keyboard appears.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            // The covered height is the root view height minus the bottom of the visible frame;
            // with a 2000-pixel root and a visible bottom of 1200, 800 is at least 200 and the
            // keyboard counts as shown. The threshold is in raw pixels.
            int keypadHeight = screenHeight - rect.bottom;
            // Read before keypadShown is overwritten, so the transition test below still sees the
            // old state.
            boolean wasShown = keypadShown;
            keypadShown = keypadHeight >= 200;
            if (keypadHeight >= 200) {
                //软键盘弹出
                if (popupView != null && !wasShown) {
                    // popupView is only set in showSearchPopup, right before popupWindow is
                    // created, so nothing happens here before the search is first opened. After
                    // that, the layout pass where the keyboard appears empties the search results
                    // and drops the header row.
                    searchResults.clear();
                    if(searchResultAdapter != null) {
                        searchResultAdapter.removeAllHeaderView();
                        searchResultAdapter.setNewData(null);
                    }
                    // An opaque white backdrop while the user types.
                    popupWindow.setBackgroundColor(android.graphics.Color.parseColor("#ffffff"));

                }

            } else if (contentLayout != null) {
                // Keyboard hidden after the popup has been created, since contentLayout is only
                // set in showSearchPopup: with no hits the empty view appears over a translucent
                // dark backdrop, otherwise the backdrop stays white.
                if (EmptyUtils.isEmpty(searchResults)) {
                    if(searchResultAdapter != null){

                        EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);
                    }
                    // Colour string with an alpha byte, so the screen behind the popup shows
                    // through dimmed.
                    popupWindow.setBackgroundColor(android.graphics.Color.parseColor("#8f000000"));
                } else {
                    popupWindow.setBackgroundColor(android.graphics.Color.parseColor("#ffffff"));
                }

            }


        });

    }

    private void showSearchPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_bank, null);
        // Header row placed above search results; its tv shows the hit count that
        // showSearchResults formats.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_item_search_bank_result, null, false);
        tv = headerView.findViewById(R.id.tv);
        clearButton = popupView.findViewById(R.id.iv_clear);
        popupView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(popupView);
        // The popup is shown before its child views are looked up; those lookups only read the
        // inflated popupView and do not depend on the popup being on screen.
        popupWindow.showPopupWindow();
        // The activity toolbar is hidden while the popup covers the screen and restored by the
        // dismiss listener below.
        llToolbar.setVisibility(View.GONE);
        contentLayout = popupView.findViewById(R.id.ll_content);
        searchRv = popupView.findViewById(R.id.rv);

        searchEditText = popupView.findViewById(R.id.et_search);

        // Starts empty; data arrives only through search responses handled in showSearchResults.
        searchResultAdapter = new SearchBankResultAdapter(R.layout.item_search_bank_result, null);
        searchRv.setAdapter(searchResultAdapter);
        searchResultAdapter.removeHeaderView(headerView);
        searchRv.setLayoutManager(new LinearLayoutManager(this));

        popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llToolbar.setVisibility(View.VISIBLE);

            }
        });

        // Cancel dismisses the popup and then hides the keyboard using the popup view's window
        // token.
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            popupWindow.dismiss();
            if (popupView != null) {
                imm.hideSoftInputFromWindow(popupView.getWindowToken(), 0);
            }
        });
        // 绑定点击事件
        bindEditorAction(searchEditText);

        //弹出软键盘
        focusSearchInput(searchEditText);

        // Every edit, including deletion down to an empty field, sends a search request; stale
        // answers are filtered by the keyword check in onBankListLoaded.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
// 根据文本框有无数据显示或隐藏 青空按钮
                if (arg0.length() != 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }

                // An empty field still sends a request; its answer takes the empty-keyword branch
                // that shows the empty view.
                loadBankList(typeSearch, arg0.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        //清除搜索文字输入框中的值
        clearButton.setOnClickListener(v -> searchEditText.setText(""));

    }

    /**
     * Handles the keyboard's search action or an Enter key event by searching the field's current
     * text; returning true consumes the event, false leaves other actions to default handling.
     */
    private void bindEditorAction(EditText mEt) {
        if (mEt != null) {
            mEt.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode())) {
                    String keyword = mEt.getText().toString();
                    loadBankList(typeSearch, keyword);
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * Makes the field focusable, focuses it and toggles the soft keyboard. toggleSoftInput flips
     * the current state, so a hidden keyboard opens, and that opening is the transition the layout
     * listener reacts to by clearing old results.
     */
    public void focusSearchInput(EditText mEt) {
        mEt.setFocusable(true);
        mEt.setFocusableInTouchMode(true);
        mEt.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 展示 搜索列表
     *
     * @param keyword
     */
    private void showSearchResults(RxBankListBean listBean, String keyword) {
        RxBankListBean.ListBean list = listBean.getList();
        searchResults.clear();
        // If getList() returned null, the first getA() call throws and the catch shows the empty
        // view; execution then goes on to the checks below with searchResults still empty.
        try {
            if (EmptyUtils.isNotEmpty(list.getA())) {
                for (RxBankBean item : list.getA()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getB())) {
                for (RxBankBean item : list.getB()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getC())) {
                for (RxBankBean item : list.getC()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getD())) {
                for (RxBankBean item : list.getD()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getE())) {
                for (RxBankBean item : list.getE()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getF())) {
                for (RxBankBean item : list.getF()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getG())) {
                for (RxBankBean item : list.getG()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getH())) {
                for (RxBankBean item : list.getH()) {

                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getI())) {
                for (RxBankBean item : list.getI()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getJ())) {
                for (RxBankBean item : list.getJ()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getK())) {
                for (RxBankBean item : list.getK()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getL())) {
                for (RxBankBean item : list.getL()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getM())) {
                for (RxBankBean item : list.getM()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getN())) {
                for (RxBankBean item : list.getN()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getO())) {
                for (RxBankBean item : list.getO()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getP())) {
                for (RxBankBean item : list.getP()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getQ())) {
                for (RxBankBean item : list.getQ()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getR())) {
                for (RxBankBean item : list.getR()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getS())) {
                for (RxBankBean item : list.getS()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getT())) {
                for (RxBankBean item : list.getT()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getU())) {
                for (RxBankBean item : list.getU()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getV())) {
                for (RxBankBean item : list.getV()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getW())) {
                for (RxBankBean item : list.getW()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getX())) {
                for (RxBankBean item : list.getX()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getY())) {
                for (RxBankBean item : list.getY()) {
                    searchResults.add(item);
                }
            }
            if (EmptyUtils.isNotEmpty(list.getZ())) {
                for (RxBankBean item : list.getZ()) {
                    searchResults.add(item);
                }
            }
        }catch (Exception e){
            searchResultAdapter.setNewData(null);
            EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);
        }

        // Guards for calls made before the popup views exist.
        if (searchRv == null || headerView == null) {
            return;
        }
        // No hits across every group: the adapter is emptied and the empty view shown.
        if (EmptyUtils.isEmpty(searchResults)) {
            searchResultAdapter.setNewData(null);
            EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);

            return;
        }

        // Shows the empty view for an empty keyword without replacing the adapter data.
        if (EmptyUtils.isEmpty(keyword)) {
            EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);
            return;
        }
        // Clears earlier headers first so only one count header sits above the new results.
        searchResultAdapter.removeAllHeaderView();
        searchResultAdapter.setNewData(searchResults);
        searchResultAdapter.addHeaderView(headerView);
        // Passes the field's current text to the adapter, which at this point matches keyword
        // thanks to the check in onBankListLoaded.
        searchResultAdapter.setKeyword(searchEditText.getText().toString());
        // Formats the hit count into the find_bank_result_num string; three hits pass 3 as the
        // format argument.
        tv.setText(getString(R.string.find_bank_result_num, searchResults.size()));
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose name is empty are ignored; a tap on any other row returns that bank and
            // closes the activity.
            if (!StringUtils.isEmpty(((RxBankBean) adapter.getData().get(position)).getName())) {
                Intent intent = new Intent();
                intent.putExtra("bank_name", ((RxBankBean) adapter.getData().get(position)).getName());
                intent.putExtra("bank_img", ((RxBankBean) adapter.getData().get(position)).getLogo_url());
                intent.putExtra("bank_id", ((RxBankBean) adapter.getData().get(position)).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Called after data is set, so the helper sees the filled adapter.
        EmptyViewHelper.showEmptyView(searchResultAdapter, searchRv, SearchBankActivity.this);
    }


    /**
     * Rebuilds displayItems as sections: a hot-bank section, then A to Z, each a header row
     * followed by its banks, skipping empty groups. With 3 hot banks and 2 A banks the rows are
     * header, 3 banks, header A, 2 banks, and map gets hot to 4 and A to 3.
     */
    private void showBankList(RxBankListBean listBean) {
        displayItems.clear();
        RxBankListBean.ListBean list = listBean.getList();

        // A null or empty list returns with displayItems empty and the adapter untouched.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }

        //显示热门银行
        if (EmptyUtils.isNotEmpty(list.getHotBankList())) {
            // Header rows are built with TYPE_HEADER and the section title; the pinned decoration
            // keys on that type.
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "热门银行"));
            for (RxBankBean item : list.getHotBankList()) {
                // Each bank row is marked TYPE_DATA so only header rows are pinned.
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            // The + 1 counts the header row, keeping map in step with actual row positions for the
            // side bar scroll.
            map.put("热", list.getHotBankList().size() + 1);
        }

        //显示A
        if (EmptyUtils.isNotEmpty(list.getA())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "A"));
            for (RxBankBean item : list.getA()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("A", list.getA().size() + 1);
        }


        //显示B
        if (EmptyUtils.isNotEmpty(list.getB())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "B"));
            for (RxBankBean item : list.getB()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("B", list.getB().size() + 1);

        }
        //显示C
        if (EmptyUtils.isNotEmpty(list.getC())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "C"));
            for (RxBankBean item : list.getC()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("C", list.getC().size() + 1);

        }
        //显示D
        if (EmptyUtils.isNotEmpty(list.getD())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "D"));
            for (RxBankBean item : list.getD()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("D", list.getD().size() + 1);

        }
        //显示E
        if (EmptyUtils.isNotEmpty(list.getE())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "E"));
            for (RxBankBean item : list.getE()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("E", list.getE().size() + 1);

        }
        //显示F
        if (EmptyUtils.isNotEmpty(list.getF())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "F"));
            for (RxBankBean item : list.getF()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("F", list.getF().size() + 1);

        }
        //显示G
        if (EmptyUtils.isNotEmpty(list.getG())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "G"));
            for (RxBankBean item : list.getG()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("G", list.getG().size() + 1);

        }
        //显示H
        if (EmptyUtils.isNotEmpty(list.getH())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "H"));
            for (RxBankBean item : list.getH()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("H", list.getH().size() + 1);
        }
        //显示I
        if (EmptyUtils.isNotEmpty(list.getI())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "I"));
            for (RxBankBean item : list.getI()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("I", list.getI().size() + 1);

        }
        //显示j
        if (EmptyUtils.isNotEmpty(list.getJ())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "J"));
            for (RxBankBean item : list.getJ()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("J", list.getJ().size() + 1);

        }
        //显示K
        if (EmptyUtils.isNotEmpty(list.getK())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "K"));
            for (RxBankBean item : list.getK()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("K", list.getK().size() + 1);

        }

        //显示L
        if (EmptyUtils.isNotEmpty(list.getL())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "L"));
            for (RxBankBean item : list.getL()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("L", list.getL().size() + 1);

        }
        //显示M
        if (EmptyUtils.isNotEmpty(list.getM())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "M"));
            for (RxBankBean item : list.getM()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("M", list.getM().size() + 1);

        }
        //显示N
        if (EmptyUtils.isNotEmpty(list.getN())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "N"));
            for (RxBankBean item : list.getN()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("N", list.getN().size() + 1);

        }
        //显示O
        if (EmptyUtils.isNotEmpty(list.getO())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "O"));
            for (RxBankBean item : list.getO()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("O", list.getO().size() + 1);

        }

        //显示P
        if (EmptyUtils.isNotEmpty(list.getP())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "P"));
            for (RxBankBean item : list.getP()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("P", list.getP().size() + 1);

        }
        //显示Q
        if (EmptyUtils.isNotEmpty(list.getQ())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "Q"));
            for (RxBankBean item : list.getQ()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("Q", list.getQ().size() + 1);

        }
        //显示R
        if (EmptyUtils.isNotEmpty(list.getR())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "R"));
            for (RxBankBean item : list.getR()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("R", list.getR().size() + 1);

        }
        //显示S
        if (EmptyUtils.isNotEmpty(list.getS())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "S"));
            for (RxBankBean item : list.getS()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("S", list.getS().size() + 1);

        }
        //显示T
        if (EmptyUtils.isNotEmpty(list.getT())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "T"));
            for (RxBankBean item : list.getT()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("T", list.getT().size() + 1);

        }
        //显示U
        if (EmptyUtils.isNotEmpty(list.getU())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "U"));
            for (RxBankBean item : list.getU()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("U", list.getU().size() + 1);

        }
        //显示V
        if (EmptyUtils.isNotEmpty(list.getV())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "V"));
            for (RxBankBean item : list.getV()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("V", list.getV().size() + 1);

        }
        //显示W
        if (EmptyUtils.isNotEmpty(list.getW())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "W"));
            for (RxBankBean item : list.getW()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("W", list.getW().size() + 1);

        }
        //显示X
        if (EmptyUtils.isNotEmpty(list.getX())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "X"));
            for (RxBankBean item : list.getX()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("X", list.getX().size() + 1);

        }
        //显示Y
        if (EmptyUtils.isNotEmpty(list.getY())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "Y"));
            for (RxBankBean item : list.getY()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("Y", list.getY().size() + 1);

        }
        //显示Z
        if (EmptyUtils.isNotEmpty(list.getZ())) {
            displayItems.add(new RxBankBean(RxBankBean.TYPE_HEADER, "Z"));
            for (RxBankBean item : list.getZ()) {
                item.setItemType(RxBankBean.TYPE_DATA);
                displayItems.add(item);
            }
            map.put("Z", list.getZ().size() + 1);

        }

        // A new layout manager is made on each call; bindListeners uses the layoutManager field
        // for side bar scrolling.
        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        selectBankAdapter = new SelectBankAdapter(displayItems);
        // Pins rows whose item type is TYPE_HEADER at the top while scrolling.
        itemDecoration = new PinnedHeaderItemDecoration.Builder(RxBankBean.TYPE_HEADER).create();
        rv.addItemDecoration(itemDecoration);
        // Shifts the decoration's positions by the adapter's header count, so pinned rows line up
        // with data rows when adapter headers exist.
        itemDecoration.setDataPositionOffset(selectBankAdapter.getHeaderLayoutCount());

        // The adapter is attached after the decoration and its offset are set.
        rv.setAdapter(selectBankAdapter);
        pinnedHeaderNames = new ArrayList<>();
        for (int i = 0; i < displayItems.size(); i++) {
            // Uses the row's own pinned header name when it is non-empty and an empty string
            // otherwise, so the list stays aligned one-to-one with displayItems.
            pinnedHeaderNames.add(EmptyUtils.isNotEmpty(displayItems.get(i).getPinnedHeaderName()) ? displayItems.get(i).getPinnedHeaderName() : "");

        }
        // The tapped bank's name, logo URL and id go back as RESULT_OK extras; rows with an empty
        // name are ignored.
        selectBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!StringUtils.isEmpty(((RxBankBean) adapter.getData().get(position)).getName())) {
                Intent intent = new Intent();
                intent.putExtra("bank_name", ((RxBankBean) adapter.getData().get(position)).getName());
                intent.putExtra("bank_img", ((RxBankBean) adapter.getData().get(position)).getLogo_url());
                Log.i(tag, " RESULT_OK  BANK_NAME  : " + ((RxBankBean) adapter.getData().get(position)).getId());
                Log.i(tag, "RESULT_OK BANK_ID  : " + ((RxBankBean) adapter.getData().get(position)).getName());
                intent.putExtra("bank_id", ((RxBankBean) adapter.getData().get(position)).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
