/*
 * Drives the drawer's filter panel: a list of category groups, each with selectable sub-items,
 * under a header holding price inputs, an all option, a tag row and four toggle rows. The group
 * data arrives through the EventBus in onEvent; until then filtrateList is null. Clicks flip
 * selection flags on the shared beans and then redraw, and choosing any group or sub-item turns
 * the all option off. Tapping complete gathers the chosen sub-item, the price inputs and the
 * category into one object, posts it on the EventBus and then resets every selection.
 */
package com.jalrero.megao.module.filtrate;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxFiltrateFlowBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.weiget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽屉筛选
 */

@SuppressLint("ValidFragment")
public class FiltrateListFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private RvFiltrateListMegaoAdapter adapter;
    private RecyclerView tagRecycler;
    private LinearLayout layout1, layout2, layout3, layout4,allLayout;
    private ImageView icon1, icon2, icon3, icon4,redIcon;
    private TextView text1, text2, text3, text4;
    private EditText maxPriceInput, minPriceInput;
    private View headerView;
    /**
     * Selection flags for the labels. Indexes 0 to 3 are shared by the tag row adapter and by
     * toggleFilter for layout1 to layout4, so both read and write the same flags.
     */
    private List<RxFiltrateFlowBean> flowItems = new ArrayList<>();
    /**
     * Set from the event in onEvent and handed to the adapter; the click handlers edit its beans
     * and then call notifyDataSetChanged. It is null until the first event.
     */
    private List<RxFiltrateListBean.FiltrateListBean> filtrateList;
    /**
     * True while the all option is on. It is kept in step with redIcon's visibility, and any group
     * or sub-item selection turns it off.
     */
    private boolean allSelected;
    private LinearLayoutManager layoutManager;

    /**
     * The parent category name. Complete uses it as the result's name when no group name was found
     * or when all is chosen.
     */
    String categoryName = "";

    /**
     * For the fragment manager, which makes the panel again after a recreation; FiltrateActivity
     * then replaces it with one that holds the category name.
     */
    public FiltrateListFragment() {
    }

    @SuppressLint("ValidFragment")
    public FiltrateListFragment(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int getLayoutId() {
        // Registers the fragment on the EventBus while the layout is being built, so onEvent can
        // receive the group data.
        registerEventBus();
        return R.layout.pop_filtrate;
    }

    @Override
    public void initData() {
        initRecyclerView();
        initHeaderView();
        // This listener only logs the vertical scroll distance and changes no state.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i(tag, "onScrolled: " + dy);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new RvFiltrateListMegaoAdapter(R.layout.item_pop_filtrate_one, null);
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped group from the adapter's data, then flips the flag on the
                // filtrateList entry at the same position.
                RxFiltrateListBean.FiltrateListBean listBean = (RxFiltrateListBean.FiltrateListBean) adapter.getData().get(position);
                if (listBean.is_select_filtrate()) {
                    //选中状态下
                    filtrateList.get(position).setIs_select_filtrate(false);
                    FiltrateListFragment.this.adapter.notifyDataSetChanged();
                } else {
                    filtrateList.get(position).setIs_select_filtrate(true);
                    FiltrateListFragment.this.adapter.notifyDataSetChanged();
                }
                // Choosing a group cancels the all option.
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });
        adapter.setFindSelectListener(new RvFiltrateListMegaoAdapter.OnFindSelectListener() {
            @Override
            public void onFindSelected(int groupPosition, int position) {
                // Clears every sub-item in all groups except groupPosition, so after a pick only
                // that group can hold selections; this loop does not touch the picked position.
                for (int i = 0; i < filtrateList.size(); i++) {
                    if (i != groupPosition) {
                        for (int i1 = 0; i1 < filtrateList.get(i).getFind_list().size(); i1++) {
                            filtrateList.get(i).getFind_list().get(i1).setIs_find_select(false);
                        }
                    }
                }
                FiltrateListFragment.this.adapter.notifyDataSetChanged();
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initHeaderView() {
        // The insertion order fixes the index that toggleFilter and the tag row use: 0 to 3 map to
        // layout1 to layout4.
        flowItems.add(new RxFiltrateFlowBean("热卖", false));
        flowItems.add(new RxFiltrateFlowBean("折扣", false));
        flowItems.add(new RxFiltrateFlowBean("现货", false));
        flowItems.add(new RxFiltrateFlowBean("预售", false));
        // Inflated with no parent because the adapter attaches it as its header.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_filtrate_list, null);
        adapter.setHeaderView(headerView);
        maxPriceInput = headerView.findViewById(R.id.et_max);
        minPriceInput = headerView.findViewById(R.id.et_min);
        tagRecycler = headerView.findViewById(R.id.rv_tag);
        allLayout = headerView.findViewById(R.id.ll_all);
        redIcon = headerView.findViewById(R.id.iv_red);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning all on clears every sub-item selection first. With a null or empty group
                // list the tap does nothing, so all stays off.
                if (allSelected) {
                    //选中状态下
                    redIcon.setVisibility(View.INVISIBLE);
                    allSelected = false;
                } else {
                    if (EmptyUtils.isNotEmpty(filtrateList)) {
                        for (int i = 0; i < filtrateList.size(); i++) {
                            for (int i1 = 0; i1 < filtrateList.get(i).getFind_list().size(); i1++) {
                                filtrateList.get(i).getFind_list().get(i1).setIs_find_select(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        allSelected = true;
                        redIcon.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        RvFiltrateTagFlowMegaoAdapter tagFlowMegaoAdapter = new RvFiltrateTagFlowMegaoAdapter(R.layout.tv_filtrate, flowItems);
        tagRecycler.setLayoutManager(new FlowLayoutManager());
        tagRecycler.setAdapter(tagFlowMegaoAdapter);
        // Restyles the tapped item's views directly through getViewByPosition instead of
        // rebinding, then flips its flag.
        tagRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //标签选择
                if (flowItems.get(position).isSelect()) {
                    //选中状态下
                    ((LinearLayout) adapter.getViewByPosition(tagRecycler, position, R.id.ll)).setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
                    ((ImageView) adapter.getViewByPosition(tagRecycler, position, R.id.iv)).setVisibility(View.INVISIBLE);
                    ((TextView) adapter.getViewByPosition(tagRecycler, position, R.id.tv_toolbar_title)).setTextColor(ContextCompat.getColor(FiltrateListFragment.this.context, R.color.color_585858));
                    flowItems.get(position).setSelect(false);
                } else {
                    ((ImageView) adapter.getViewByPosition(tagRecycler, position, R.id.iv)).setVisibility(View.VISIBLE);
                    ((LinearLayout) adapter.getViewByPosition(tagRecycler, position, R.id.ll)).setBackgroundResource(R.drawable.text_stroke_4_f86161);
                    ((TextView) adapter.getViewByPosition(tagRecycler, position, R.id.tv_toolbar_title)).setTextColor(ContextCompat.getColor(FiltrateListFragment.this.context, R.color.color_f86161));
                    flowItems.get(position).setSelect(true);
                }
            }
        });
        layout1 = headerView.findViewById(R.id.ll1);
        icon1 = headerView.findViewById(R.id.iv1);
        text1 = headerView.findViewById(R.id.tv1);
        layout2 = headerView.findViewById(R.id.ll2);
        icon2 = headerView.findViewById(R.id.iv2);
        text2 = headerView.findViewById(R.id.tv2);
        layout3 = headerView.findViewById(R.id.ll3);
        icon3 = headerView.findViewById(R.id.iv3);
        text3 = headerView.findViewById(R.id.tv3);
        layout4 = headerView.findViewById(R.id.ll4);
        icon4 = headerView.findViewById(R.id.iv4);
        text4 = headerView.findViewById(R.id.tv4);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(0, layout1, text1, icon1);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(1, layout2, text2, icon2);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(2, layout3, text3, icon3);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(3, layout4, text4, icon4);
            }
        });
    }

    /**
     * Restyles the given row to the opposite of flowItems[position] and flips that flag. Selected
     * shows the icon, a red outline and red text; unselected hides the icon with GONE and uses a
     * grey fill and grey text.
     */
    public void toggleFilter(int position, LinearLayout ll, TextView tv, ImageView icon) {
        //筛选优惠标签
        if (flowItems.get(position).isSelect()) {
            //选中状态下
            ll.setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
            icon.setVisibility(View.GONE);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_585858));
            flowItems.get(position).setSelect(false);
        } else {
            icon.setVisibility(View.VISIBLE);
            ll.setBackgroundResource(R.drawable.text_stroke_4_f86161);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_f86161));
            flowItems.get(position).setSelect(true);
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_complete:
                //完成
                String cate_name = "";
                String cate_id = "";
                RxFiltrateListBean.FiltrateListBean.FindListBean findListBean = null;
                // Scans every group and keeps the last selected sub-item found, together with its
                // group's name and id. For example, if group 0 item 2 and group 1 item 0 were both
                // selected, group 1's values win. A null list skips the loop.
                for (int i = 0; filtrateList != null && i < filtrateList.size(); i++) {
                    for (int i1 = 0; i1 < filtrateList.get(i).getFind_list().size(); i1++) {
                        if (filtrateList.get(i).getFind_list().get(i1).is_find_select()) {
                            cate_name = filtrateList.get(i).getName();
                            findListBean = filtrateList.get(i).getFind_list().get(i1);
                            cate_id = filtrateList.get(i).getCate_id();
                        }
                    }
                }
                ApiFiltrateCompleteData completeData = new ApiFiltrateCompleteData();
                completeData.setStr_max(maxPriceInput.getText().toString());
                completeData.setStr_min(minPriceInput.getText().toString());
                // The category id and sub-item are set only when a sub-item was selected; the
                // price strings are passed as typed and may be empty.
                if (findListBean != null) {

                    completeData.setCate_id(cate_id);
                    if (StringUtils.isEmpty(cate_name)) {
                        //分类为空使用父分类名称
                        completeData.setCate_name(categoryName);
                    } else {
                        completeData.setCate_name(cate_name);
                    }
                    completeData.setFindListBean(findListBean);
                }
                // Covers the case where no sub-item was found and cate_name stayed empty, so the
                // result still carries the parent name.
                if (StringUtils.isEmpty(cate_name)) {
                    completeData.setCate_name(categoryName);
                }
                // The all option overrides the category: the id becomes "0" and the name becomes
                // the parent's.
                if (allSelected) {
                    completeData.setCate_id("0");
                    completeData.setCate_name(categoryName);
                }
                EventBus.getDefault().post(new EventMessages.FiltrateCompleteEvent2(completeData));
                // The panel clears itself after each posted result, so it starts from no selection
                // the next time it is used.
                resetFilters();
                break;
        }
    }

    private void resetFilters() {
        // Marking every flag selected makes each of the four toggleFilter calls take its selected
        // branch and apply the unselected style. The flags are then set false explicitly, and the
        // tag row is redrawn from them.
        for (int i = 0; i < flowItems.size(); i++) {
            flowItems.get(i).setSelect(true);
        }
        toggleFilter(0, layout1, text1, icon1);
        toggleFilter(1, layout2, text2, icon2);
        toggleFilter(2, layout3, text3, icon3);
        toggleFilter(3, layout4, text4, icon4);
        for (int i = 0; i < flowItems.size(); i++) {
            flowItems.get(i).setSelect(false);
        }
        tagRecycler.getAdapter().notifyDataSetChanged();
        //重置价格输入框
        maxPriceInput.getText().clear();
        minPriceInput.getText().clear();
        //还原所有筛选
        for (int i = 0; filtrateList != null && i < filtrateList.size(); i++) {
            filtrateList.get(i).setIs_select_filtrate(false);
            for (int i1 = 0; i1 < filtrateList.get(i).getFind_list().size(); i1++) {
                filtrateList.get(i).getFind_list().get(i1).setIs_find_select(false);
            }
        }
        adapter.notifyDataSetChanged();
        redIcon.setVisibility(View.INVISIBLE);
        allSelected = false;
        // Scrolls item 0, the header, back into place, using the header's current top to compute
        // the offset.
        if (headerView != null) {
            layoutManager.scrollToPositionWithOffset(0, -headerView.getTop());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateDataEvent2 event) {
        // Replaces the shown groups with the event's list and keeps that same reference in
        // filtrateList, which the click handlers and complete then read and edit.
        if (event != null) {
            filtrateList = event.getData().getFiltrate_list();
            adapter.setNewData(filtrateList);
        }
    }
}
