/*
 * Builds a filter panel: a header holding price bounds, an "all" toggle and four tag controls,
 * above a list of category groups that arrives through FiltrateListEvent. Selections live on the
 * beans in tagList and filtrateList (including each group's find list) and in allSelected.
 * Pressing complete packs the price fields and the selected category into ApiFiltrateCompleteData,
 * posts it as FiltrateCompleteEvent, which BrandTabFragment handles by reloading, and then resets
 * the panel. Choosing a find item clears those in other groups, and choosing "all" clears every
 * find item.
 */
package com.jalrero.megao.module.brand;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

@SuppressLint("ValidFragment")
public class FiltrateBrandFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private RvFiltrateListMegaoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Four tag beans shared by the flow list in the header and the four category layouts.
     * toggleCategory indexes 0 to 3, so it relies on all four entries added in initHeader.
     */
    private List<RxFiltrateFlowBean> tagList = new ArrayList<>();
    private View headerView;
    private RecyclerView tagRecycler;
    private LinearLayout allLayout;
    private EditText etMax;
    private EditText etMin;
    private ImageView redIcon;
    private LinearLayout categoryLayout1;
    private ImageView categoryIcon1;
    private TextView categoryText1;
    private LinearLayout categoryLayout2;
    private ImageView categoryIcon2;
    private TextView categoryText2;
    private LinearLayout categoryLayout3;
    private ImageView categoryIcon3;
    private TextView categoryText3;
    private LinearLayout categoryLayout4;
    private ImageView categoryIcon4;
    private TextView categoryText4;
    /**
     * Replaced by the list carried in FiltrateListEvent, which also becomes the adapter's data, so
     * index loops here line up with adapter positions.
     */
    private List<RxFiltrateListBean.FiltrateListBean> filtrateList = new ArrayList<>();
    /**
     * True while "all" is chosen; any group or find-item selection sets it back to false.
     */
    private boolean allSelected;

    @Override
    public int getLayoutId() {
        registerEventBus();
        return R.layout.frag_filtrate;
    }

    @Override
    public void initView() {
        initAdapter();
        initHeader();
    }

    private void initAdapter() {
        adapter = new RvFiltrateListMegaoAdapter(R.layout.item_pop_filtrate_one, null);
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // Keeps the header visible even while the list is empty, so the price fields show before
        // any categories arrive.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the group's is_select_filtrate flag. After setNewData the adapter data and
                // filtrateList are the same list, so reading one and writing the other reaches the
                // same bean.
                if (((RxFiltrateListBean.FiltrateListBean) adapter.getData().get(position)).is_select_filtrate()) {
                    filtrateList.get(position).setIs_select_filtrate(false);
                    FiltrateBrandFragment.this.adapter.notifyDataSetChanged();
                } else {
                    filtrateList.get(position).setIs_select_filtrate(true);
                    FiltrateBrandFragment.this.adapter.notifyDataSetChanged();
                }
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });
        adapter.setFindSelectListener(new RvFiltrateListMegaoAdapter.OnFindSelectListener() {
            @Override
            public void onFindSelected(int groupPosition, int position) {
                // Clears find selections in every group except groupPosition, so selected find
                // items stay within the group just clicked.
                for (int i = 0; i < filtrateList.size(); i++) {
                    if (i == groupPosition) {
                        continue;
                    }
                    for (int j = 0; j < filtrateList.get(i).getFind_list().size(); j++) {
                        filtrateList.get(i).getFind_list().get(j).setIs_find_select(false);
                    }
                }
                adapter.notifyDataSetChanged();
                allSelected = false;
                redIcon.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initHeader() {
        tagList.add(new RxFiltrateFlowBean("热卖", false));
        tagList.add(new RxFiltrateFlowBean("折扣", false));
        tagList.add(new RxFiltrateFlowBean("现货", false));
        tagList.add(new RxFiltrateFlowBean("预售", false));

        headerView = LayoutInflater.from(context).inflate(R.layout.head_filtrate_list, null);
        // The header must be attached before the views below are looked up inside it.
        adapter.setHeaderView(headerView);
        etMax = headerView.findViewById(R.id.et_max);
        etMin = headerView.findViewById(R.id.et_min);
        tagRecycler = headerView.findViewById(R.id.rv_tag);
        allLayout = headerView.findViewById(R.id.ll_all);
        redIcon = headerView.findViewById(R.id.iv_red);

        allLayout.setOnClickListener(v -> {
            // Turning "all" off only hides the mark; turning it on also clears every find
            // selection.
            if (allSelected) {
                redIcon.setVisibility(View.INVISIBLE);
                allSelected = false;
            } else {
                for (int i = 0; i < filtrateList.size(); i++) {
                    for (int j = 0; j < filtrateList.get(i).getFind_list().size(); j++) {
                        filtrateList.get(i).getFind_list().get(j).setIs_find_select(false);
                    }
                }
                adapter.notifyDataSetChanged();
                allSelected = true;
                redIcon.setVisibility(View.VISIBLE);
            }
        });

        RvFiltrateTagFlowMegaoAdapter flowAdapter = new RvFiltrateTagFlowMegaoAdapter(R.layout.tv_filtrate, tagList);
        tagRecycler.setLayoutManager(new FlowLayoutManager());
        tagRecycler.setAdapter(flowAdapter);
        tagRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Restyles the bound views directly and flips the tag's select flag, mirroring
                // what toggleCategory does for the category layouts.
                if (tagList.get(position).isSelect()) {
                    adapter.getViewByPosition(tagRecycler, position, R.id.ll).setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
                    adapter.getViewByPosition(tagRecycler, position, R.id.iv).setVisibility(View.INVISIBLE);
                    ((TextView) (adapter.getViewByPosition(tagRecycler, position, R.id.tv_toolbar_title))).setTextColor(ContextCompat.getColor(context, R.color.color_585858));
                    tagList.get(position).setSelect(false);
                } else {
                    adapter.getViewByPosition(tagRecycler, position, R.id.iv).setVisibility(View.VISIBLE);
                    adapter.getViewByPosition(tagRecycler, position, R.id.ll).setBackgroundResource(R.drawable.text_stroke_4_f86161);
                    ((TextView) (adapter.getViewByPosition(tagRecycler, position, R.id.tv_toolbar_title))).setTextColor(ContextCompat.getColor(context, R.color.color_f86161));
                    tagList.get(position).setSelect(true);
                }
            }
        });

        categoryLayout1 = headerView.findViewById(R.id.ll1);
        categoryIcon1 = headerView.findViewById(R.id.iv1);
        categoryText1 = headerView.findViewById(R.id.tv1);

        categoryLayout2 = headerView.findViewById(R.id.ll2);
        categoryIcon2 = headerView.findViewById(R.id.iv2);
        categoryText2 = headerView.findViewById(R.id.tv2);

        categoryLayout3 = headerView.findViewById(R.id.ll3);
        categoryIcon3 = headerView.findViewById(R.id.iv3);
        categoryText3 = headerView.findViewById(R.id.tv3);

        categoryLayout4 = headerView.findViewById(R.id.ll4);
        categoryIcon4 = headerView.findViewById(R.id.iv4);
        categoryText4 = headerView.findViewById(R.id.tv4);

        // The four category layouts drive tagList entries 0 to 3, the same beans the flow list
        // uses.
        categoryLayout1.setOnClickListener((v) -> {
            toggleCategory(0, categoryLayout1, categoryText1, categoryIcon1);
        });

        categoryLayout2.setOnClickListener((v) -> {
            toggleCategory(1, categoryLayout2, categoryText2, categoryIcon2);
        });

        categoryLayout3.setOnClickListener((v) -> {
            toggleCategory(2, categoryLayout3, categoryText3, categoryIcon3);
        });

        categoryLayout4.setOnClickListener((v) -> {
            toggleCategory(3, categoryLayout4, categoryText4, categoryIcon4);
        });
    }

    /**
     * Flips the tagList entry and restyles it: selected gets the stroked background, a visible
     * icon and the f86161 text colour; unselected gets the solid background, a hidden icon and the
     * 585858 text colour.
     */
    public void toggleCategory(int position, LinearLayout layout, TextView text, ImageView icon) {
        if (tagList.get(position).isSelect()) {
            layout.setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
            icon.setVisibility(View.GONE);
            text.setTextColor(ContextCompat.getColor(context, R.color.color_585858));
            tagList.get(position).setSelect(false);
        } else {
            icon.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.text_stroke_4_f86161);
            text.setTextColor(ContextCompat.getColor(context, R.color.color_f86161));
            tagList.get(position).setSelect(true);
        }
    }

    @OnClick({R.id.tv_complete, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_complete:
                String cateIds = "";
                RxFiltrateListBean.FiltrateListBean.FindListBean findListBean = null;
                String cateName = "";
                // If several find items are selected, the last one in iteration order wins,
                // together with its group's name and cate_id.
                for (int i = 0; i < filtrateList.size(); i++) {
                    for (int j = 0; j < filtrateList.get(i).getFind_list().size(); j++) {
                        if (filtrateList.get(i).getFind_list().get(j).is_find_select()) {
                            cateName = filtrateList.get(i).getName();
                            findListBean = filtrateList.get(i).getFind_list().get(j);
                            cateIds = filtrateList.get(i).getCate_id();
                        }
                    }
                }
                ApiFiltrateCompleteData data = new ApiFiltrateCompleteData();
                data.setStr_max(etMax.getText().toString());
                data.setStr_min(etMin.getText().toString());
                // The category is set only when a find item is selected; otherwise the name falls
                // back to "全部" below and cate_id stays unset.
                if (findListBean != null) {
                    data.setCate_id(cateIds);
                    if (StringUtils.isEmpty(cateName)) {
                        data.setCate_name("全部");
                    } else {
                        data.setCate_name(cateName);
                    }
                    data.setFindListBean(findListBean);
                }
                if (StringUtils.isEmpty(cateName)) {
                    data.setCate_name("全部");
                }
                // "all" overrides any selected category with id "0".
                if (allSelected) {
                    data.setCate_id("0");
                    data.setCate_name("全部");
                }
                EventBus.getDefault().post(new EventMessages.FiltrateCompleteEvent(data));
                // Resets after posting, so the panel opens clean next time.
                reset();
                break;
        }
    }

    private void reset() {
        //重置顶部tag标签
        for (int i = 0; i < tagList.size(); i++) {
            // Setting every flag to true first makes each toggleCategory call below switch to the
            // unselected style, so flags and visuals end up unselected whatever their earlier
            // state.
            tagList.get(i).setSelect(true);
        }
        toggleCategory(0, categoryLayout1, categoryText1, categoryIcon1);
        toggleCategory(1, categoryLayout2, categoryText2, categoryIcon2);
        toggleCategory(2, categoryLayout3, categoryText3, categoryIcon3);
        toggleCategory(3, categoryLayout4, categoryText4, categoryIcon4);
        // The first four entries are already false after the toggles; this loop also covers any
        // entries beyond them.
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setSelect(false);
        }
        tagRecycler.getAdapter().notifyDataSetChanged();

        //重置过滤条件
        etMax.getText().clear();
        etMin.getText().clear();

        //重置标签
        for (int i = 0; i < filtrateList.size(); i++) {
            filtrateList.get(i).setIs_select_filtrate(false);
            for (int j = 0; j < filtrateList.get(i).getFind_list().size(); j++) {
                filtrateList.get(i).getFind_list().get(j).setIs_find_select(false);
            }
        }
        adapter.notifyDataSetChanged();
        redIcon.setVisibility(View.INVISIBLE);
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(0, -5000);
        layoutManager.scrollToPosition(0);
        allSelected = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateListEvent event) {
        if (event != null) {
            // Expects event.getData() to be non-null; the list reference itself is kept so later
            // loops edit the beans the adapter shows.
            filtrateList = event.getData().getFiltrate_list();
            adapter.setNewData(filtrateList);
        }
    }


}
