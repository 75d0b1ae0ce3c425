/*
 * Drives a filter drawer: a list of category groups whose rows hold selectable sub-items, under a
 * header with price inputs, an "all" switch, a flow of four tag chips and four fixed tag tiles.
 * The group list arrives through a FiltrateDataEvent on the event bus. It is handed by reference
 * to the list adapter, so click handlers change the same objects the adapter draws. Pressing
 * complete gathers the last selected sub-item, its group's name and id, the price text and the all
 * flag into an ApiFiltrateCompleteData. It posts that as a DrawerCloseEvent and then resets every
 * control. initData needs the bound views, since it builds the adapter and header on them.
 */
package com.jalrero.megao.module.newordiscount;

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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxFiltrateFlowBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.module.filtrate.RvFiltrateListMegaoAdapter;
import com.jalrero.megao.module.filtrate.RvFiltrateTagFlowMegaoAdapter;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.weiget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiltrateNewOrDisCountFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;


    private EditText maxPriceInput;
    private EditText minPriceInput;

    private ImageView group1Icon, group2Icon, group3Icon, group4Icon;
    private TextView group1Text, group2Text, group3Text, group4Text;
    private LinearLayout group1Layout, group2Layout, group3Layout, group4Layout;
    private RecyclerView tagRecycler;
    /**
     * Four tag entries made in initHeaderView. Index i is shared by flow chip i and header tile
     * i+1, so both controls read and flip the same select flags.
     */
    private List<RxFiltrateFlowBean> tagList = new ArrayList<>();
    private View headerView;
    private RvFiltrateListMegaoAdapter listAdapter;
    /**
     * Replaced whole by onEvent. After that it is the very list given to listAdapter, which is why
     * writes through it show after notifyDataSetChanged.
     */
    private List<RxFiltrateListBean.FiltrateListBean> filtrateList = new ArrayList<>();

    //点击全部变红的开关
    private boolean allSelected;
    /**
     * allLayout turns allSelected and redIcon on or off together. Row clicks and sub-item picks
     * clear both, and turning all on clears every sub-item, so the handlers keep the all choice
     * and a specific sub-item from being active together.
     */
    private LinearLayout allLayout;
    private ImageView redIcon;
    private LinearLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        // Registers on the event bus as a side effect of supplying the layout, so onEvent can be
        // called from the time the base class inflates pop_filtrate.
        registerEventBus();
        return R.layout.pop_filtrate;
    }


    @Override
    public void initData() {
        // The list comes first because initHeaderView attaches its header to listAdapter.
        initListView();
        initHeaderView();
    }


    private void initListView() {

        listAdapter = new RvFiltrateListMegaoAdapter(R.layout.item_pop_filtrate_one, null);
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(listAdapter);
        // Keeps the header and footer shown while the list data is empty, so price inputs and tags
        // appear before any FiltrateDataEvent.
        listAdapter.setHeaderFooterEmpty(true, true);

        //选中变红的开关
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the row's is_select_filtrate flag. It reads through the adapter's data and
                // writes through filtrateList, which are the same list once onEvent has run. Any
                // row click also drops the all choice.
                if (((RxFiltrateListBean.FiltrateListBean) (adapter.getData().get(position))).is_select_filtrate()) {//如果是true的话
                    filtrateList.get(position).setIs_select_filtrate(false);
                    listAdapter.notifyDataSetChanged();

                } else {
                    filtrateList.get(position).setIs_select_filtrate(true);
                    listAdapter.notifyDataSetChanged();
                }
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });

        listAdapter.setFindSelectListener(new RvFiltrateListMegaoAdapter.OnFindSelectListener() {
            @Override
            public void onFindSelected(int group, int find) {
                // A sub-item was picked in group `group`: this clears every sub-item in all other
                // groups, so selections stay inside one group. Example: a pick in group 2 clears
                // groups 0, 1, 3 and on, and leaves group 2 as the adapter set it.
                for (int i = 0; i < filtrateList.size(); i++) {
                    if (i != group) {
                        for (int k = 0; k < filtrateList.get(i).getFind_list().size(); k++) {
                            filtrateList.get(i).getFind_list().get(k).setIs_find_select(false);
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });
    }


    private void initHeaderView() {

        //设置一开始tagList中的值
        tagList.add(new RxFiltrateFlowBean("热卖", false));
        tagList.add(new RxFiltrateFlowBean("折扣", false));
        tagList.add(new RxFiltrateFlowBean("现货", false));
        tagList.add(new RxFiltrateFlowBean("预售", false));


        headerView = LayoutInflater.from(context).inflate(R.layout.head_filtrate_list, null);
        listAdapter.setHeaderView(headerView);

        maxPriceInput = headerView.findViewById(R.id.et_max);
        minPriceInput = headerView.findViewById(R.id.et_min);

        tagRecycler = headerView.findViewById(R.id.rv_tag);

        allLayout = headerView.findViewById(R.id.ll_all);
        redIcon = headerView.findViewById(R.id.iv_red);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning all off only hides the mark. Turning it on first clears every sub-item
                // in every group, so complete then sends cate_id "0" with no sub-item.
                if (allSelected) {
                    redIcon.setVisibility(View.INVISIBLE);
                    allSelected = false;
                } else {
                    for (int i = 0; i < filtrateList.size(); i++) {
                        for (int k = 0; k < filtrateList.get(i).getFind_list().size(); k++) {
                            filtrateList.get(i).getFind_list().get(k).setIs_find_select(false);
                        }
                    }
                    listAdapter.notifyDataSetChanged();

                    allSelected = true;
                    redIcon.setVisibility(View.VISIBLE);
                }
            }
        });



        //流布局的列表,标签
        RvFiltrateTagFlowMegaoAdapter mTagAdapter = new RvFiltrateTagFlowMegaoAdapter(R.layout.tv_filtrate, tagList);
        tagRecycler.setLayoutManager(new FlowLayoutManager());
        tagRecycler.setAdapter(mTagAdapter);
        tagRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int postion) {

                // Restyles the tapped chip in place through getViewByPosition and then flips its
                // flag. A selected chip goes grey with a hidden icon, an unselected one gets a red
                // stroke, red text and a visible icon.
                if (tagList.get(postion).isSelect()) {
                    LinearLayout linearLayout = (LinearLayout) adapter.getViewByPosition(tagRecycler, postion, R.id.ll);
                    linearLayout.setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
                    ImageView iv = (ImageView) adapter.getViewByPosition(tagRecycler, postion, R.id.iv);
                    iv.setVisibility(View.INVISIBLE);
                    TextView tv = (TextView) adapter.getViewByPosition(tagRecycler, postion, R.id.tv_toolbar_title);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_585858));
                    tagList.get(postion).setSelect(false);

                } else {
                    ImageView iv = (ImageView) adapter.getViewByPosition(tagRecycler, postion, R.id.iv);
                    iv.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) adapter.getViewByPosition(tagRecycler, postion, R.id.ll);
                    linearLayout.setBackgroundResource(R.drawable.text_stroke_4_f86161);
                    TextView tv = (TextView) adapter.getViewByPosition(tagRecycler, postion, R.id.tv_toolbar_title);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_f86161));
                    tagList.get(postion).setSelect(true);
                }
            }
        });



        group1Layout = (LinearLayout) headerView.findViewById(R.id.ll1);
        group1Icon = (ImageView) headerView.findViewById(R.id.iv1);
        group1Text = (TextView) headerView.findViewById(R.id.tv1);

        group2Layout = (LinearLayout) headerView.findViewById(R.id.ll2);
        group2Icon = (ImageView) headerView.findViewById(R.id.iv2);
        group2Text = (TextView) headerView.findViewById(R.id.tv2);

        group3Layout = (LinearLayout) headerView.findViewById(R.id.ll3);
        group3Icon = (ImageView) headerView.findViewById(R.id.iv3);
        group3Text = (TextView) headerView.findViewById(R.id.tv3);

        group4Layout = (LinearLayout) headerView.findViewById(R.id.ll4);
        group4Icon = (ImageView) headerView.findViewById(R.id.iv4);
        group4Text = (TextView) headerView.findViewById(R.id.tv4);



        //tag中的item点击事件
        group1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile 1 drives tagList entry 0. Tiles 2 to 4 map to entries 1 to 3 in the same
                // way.
                toggleGroup(0, group1Layout, group1Text, group1Icon);
            }
        });

        group2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGroup(1, group2Layout, group2Text, group2Icon);
            }
        });

        group3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGroup(2, group3Layout, group3Text, group3Icon);
            }
        });

        group4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGroup(3, group4Layout, group4Text, group4Icon);
            }
        });

    }

    //点击tag中item事件
    public  void toggleGroup(int i, LinearLayout linearLayout, TextView tv, ImageView iv) {

        // Flips tagList entry i and styles the given tile to match. Selected shows the icon with a
        // red-stroke background and red text; unselected hides the icon with a grey fill and grey
        // text. notifyItemChanged(i) then redraws flow chip i from the new flag, so chip and tile
        // agree.
        if (tagList.get(i).isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
            iv.setVisibility(View.GONE);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_585858));
            tagList.get(i).setSelect(false);

        } else {
            iv.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundResource(R.drawable.text_stroke_4_f86161);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_f86161));
            tagList.get(i).setSelect(true);
        }
        tagRecycler.getAdapter().notifyItemChanged(i);
    }



    @OnClick({R.id.tv_reset, R.id.tv_complete})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_complete:


                // Scans every group and sub-item. When several are selected, the last one in list
                // order wins, carrying its group's name and cate_id. With none selected,
                // findListBean stays null and cate_name stays empty.
                String cate_name = "";
                String cate_id = "";
                RxFiltrateListBean.FiltrateListBean.FindListBean findListBean = null;

                //判断列表中是否有选中状态位
                for (int i = 0; i < filtrateList.size(); i++) {
                    for (int k = 0; k < filtrateList.get(i).getFind_list().size(); k++) {
                        if (filtrateList.get(i).getFind_list().get(k).is_find_select()) {
                            cate_name = filtrateList.get(i).getName();
                            findListBean = filtrateList.get(i).getFind_list().get(k);
                            cate_id = filtrateList.get(i).getCate_id();
                        }
                    }
                }

                ApiFiltrateCompleteData apiFiltrateCompleteData = new ApiFiltrateCompleteData();

                //添加价格区间
                final String max = maxPriceInput.getText().toString();
                final String min = minPriceInput.getText().toString();
                // Price text is passed exactly as typed, empty included. The receiver turns empty
                // values into "".
                apiFiltrateCompleteData.setStr_max(max);
                apiFiltrateCompleteData.setStr_min(min);

                //添加下拉中的参数
                if (findListBean != null) {
                    // A chosen sub-item brings its group's id, and its group's name or "全部" when
                    // that name is empty.
                    apiFiltrateCompleteData.setCate_id(cate_id);
                    if (StringUtils.isEmpty(cate_name)) {
                        apiFiltrateCompleteData.setCate_name("全部");
                    } else {
                        apiFiltrateCompleteData.setCate_name(cate_name);
                    }
                    apiFiltrateCompleteData.setFindListBean(findListBean);
                }


                //全部的情况
                if (StringUtils.isEmpty(cate_name)) {
                    // With no sub-item chosen, cate_name is empty, so the name falls back to "全部"
                    // while cate_id is left unset.
                    apiFiltrateCompleteData.setCate_name("全部");
                }
                // All overrides everything set above. Example: all on gives cate_id "0" and name
                // "全部"; all off with no sub-item leaves cate_id unset.
                if (allSelected) {//如果选中了"全部",id为0，name为全部
                    apiFiltrateCompleteData.setCate_id("0");
                    apiFiltrateCompleteData.setCate_name("全部");
                }


                // NewOrDisCountFragment receives this DrawerCloseEvent and refetches. The reset
                // after it clears the drawer for its next opening.
                EventBus.getDefault().post(new EventMessages.DrawerCloseEvent(apiFiltrateCompleteData));
                resetFilters();
                break;


        }
    }

    //重置筛选
    private void resetFilters() {
        // Forces every flag to true so each toggleGroup call below takes its deselect branch. That
        // restyles all four tiles as unselected whatever their state was, and the flags end false
        // either way.
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setSelect(true);
        }
        toggleGroup(0, group1Layout, group1Text, group1Icon);
        toggleGroup(1, group2Layout, group2Text, group2Icon);
        toggleGroup(2, group3Layout, group3Text, group3Icon);
        toggleGroup(3, group4Layout, group4Text, group4Icon);
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setSelect(false);
        }
        // Full redraw so every flow chip picks up the cleared flags.
        tagRecycler.getAdapter().notifyDataSetChanged();

        maxPriceInput.getText().clear();
        minPriceInput.getText().clear();
        // Clears the row flags and every sub-item flag, the same state onEvent leaves until the
        // user picks again.
        for (int i = 0; i < filtrateList.size(); i++) {
            filtrateList.get(i).setIs_select_filtrate(false);
            for (int k = 0; k < filtrateList.get(i).getFind_list().size(); k++) {
                filtrateList.get(i).getFind_list().get(k).setIs_find_select(false);
            }
        }

        listAdapter.notifyDataSetChanged();
        redIcon.setVisibility(View.INVISIBLE);
        allSelected = false;


        // Scrolls the list back to position 0, the header, using the header's current top as the
        // offset. Skipped if the header was never inflated.
        if (headerView != null){
            layoutManager.scrollToPositionWithOffset(0,-headerView.getTop());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateDataEvent event) {

        Log.i("lenovoInfom", "onEvent: " + event.getData().getFiltrate_list().size());

        if (event != null) {
            // Takes the group list from the event and makes it both filtrateList and the adapter's
            // data, dropping the earlier list and its selections.
            filtrateList = event.getData().getFiltrate_list();
            listAdapter.setNewData(filtrateList);
        }
    }


}
