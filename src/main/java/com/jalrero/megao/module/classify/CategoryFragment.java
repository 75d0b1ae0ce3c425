/*
 * Shows a banner of ads, a horizontal strip of variety tabs and a four-column grid of item rows
 * grouped under header rows. loadData zips the ad request with the category request, so showData
 * runs only after both succeed. showData fills the banner, rebuilds the tabs with a leading 全部
 * entry, and builds dataList and varietyMap. The tab click handler later reads those two fields to
 * swap the grid's contents. Pull-to-refresh is re-armed on every app bar offset change and works
 * only while the bar is fully expanded.
 */
package com.jalrero.megao.module.classify;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxAddDataBean;
import com.jalrero.megao.bean.rx.RxCategoryBean;
import com.jalrero.megao.bean.rx.RxCategoryFindListBean;
import com.jalrero.megao.bean.rx.RxVarietyList;
import com.jalrero.megao.module.classify.adapter.CategoryTabMegaoAdapter;
import com.jalrero.megao.module.classify.adapter.RvCategoryAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.animation.FadeInAnimation;
import com.jalrero.megao.utils.SpaceItemDecoration;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment {

    //----------------data----------------
    //数据
    private RvCategoryAdapter categoryAdapter;
    private CategoryTabMegaoAdapter tabAdapter;
    /**
     * Full grid contents: each variety's header row followed by its items. They are restored when
     * the 全部 tab is picked, and the field is null until the first load succeeds.
     */
    private List<RxCategoryFindListBean> dataList;
    /**
     * Maps a variety's cate_id to its items, so a tab click can show one variety without a new
     * request.
     */
    private Map<Integer, List<RxVarietyList.FindListBean>> varietyMap;

    //----------------view----------------
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.banner)
    BGABanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.frag_category;
    }

    @Override
    public void initView() {
        setupAdapters();
        initPtrLayout(ptr);
        loadData();
        // The offset is 0 when the bar is fully expanded and negative once it scrolls up, so any
        // collapse, even by one pixel, turns refresh off.
        barLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (i >= 0) {
                setupRefresh(true);
            } else {
                setupRefresh(false);
            }
        });
    }

    /**
     * Installs a new handler bound to the current bar state each time. When the bar is collapsed,
     * checkCanDoRefresh returns false, so no refresh can start.
     */
    private void setupRefresh(boolean isBarExpanded) {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (isBarExpanded) {
                    loadData();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (isBarExpanded) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
                return false;
            }
        });
    }

    private void setupAdapters() {
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        // Starts with no data; rows arrive through setNewData after a load.
        categoryAdapter = new RvCategoryAdapter(R.layout.item_category_item, R.layout.item_category_head, null);
        categoryAdapter.openLoadAnimation(new FadeInAnimation());
        categoryAdapter.isFirstOnly(true);
        rv.setAdapter(categoryAdapter);
        rvTab.addItemDecoration(new SpaceItemDecoration(15, 15, 15, 15));
        rvTab.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new CategoryTabMegaoAdapter(R.layout.item_category_tab, null);
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A negative cate_id marks the 全部 tab built in showData, which restores the full list.
            RxVarietyList item = (RxVarietyList) adapter.getData().get(position);
            List<RxCategoryFindListBean> list = new ArrayList<>();
            if (item.getCate_id() >= 0) {
                List<RxVarietyList.FindListBean> findListBeans = varietyMap.get(item.getCate_id());
                // The header row added here is removed again by remove(0) below, leaving only this
                // variety's items.
                list.add(new RxCategoryFindListBean(true, "", item.getCate_id()));
                for (int i = 0; i < findListBeans.size(); i++) {
                    list.add(new RxCategoryFindListBean(new RxVarietyList.FindListBean(findListBeans.get(i).getCate_id(), findListBeans.get(i).getName(), findListBeans.get(i).getCategory_pic(), findListBeans.get(i).getWidth(), findListBeans.get(i).getHeight())));
                }
                categoryAdapter.setNewData(list);
                if (list.size() > 0)
                    categoryAdapter.remove(0);

            } else {
                categoryAdapter.setNewData(dataList);
            }
            // Clears every tab's flag, then marks the clicked one, so exactly one tab is
            // highlighted.
            for (int i = 0; i < adapter.getData().size(); i++) {
                ((RxVarietyList) adapter.getData().get(i)).setSelect(false);
            }
            item.setSelect(true);
            adapter.notifyDataSetChanged();
        });

        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Any exception while reading the row or navigating is printed, and the tap is
                // ignored.
                Navigator.toGoodsList(context, ((RxCategoryFindListBean) adapter.getData().get(position)).t.getName(), String.valueOf(((RxCategoryFindListBean) adapter.getData().get(position)).t.getCate_id()), "0", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    private void loadData() {

        Observable categoryData = ApiWrapper.getInstance().getCategoryData("Variety.varietyPage");

        Observable addData = ApiWrapper.getInstance().getAddData("Advertising.bestPage", "category_adv_position_1");

        // zip pairs one result from each request as Model2(ad, category). If either request fails,
        // onFail runs and still stops the refresh indicator. bindToLifecycle stops delivery once
        // the fragment's lifecycle ends.
        Observable.zip(addData, categoryData, RxZipModel.Model2::new)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxZipModel.Model2<RxAddDataBean, RxCategoryBean>>(context) {
                    @Override
                    public void onSuccess(RxZipModel.Model2<RxAddDataBean, RxCategoryBean> rxAddDataBeanRxCategoryBeanModel2) {
                        CategoryFragment.this.onRefreshEnd();
                        // getModel2 is the category data and getModel1 is the ads, matching the
                        // zip order above.
                        CategoryFragment.this.showData(rxAddDataBeanRxCategoryBeanModel2.getModel2(), rxAddDataBeanRxCategoryBeanModel2.getModel1());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        CategoryFragment.this.onRefreshEnd();
                    }
                });

    }

    private void showData(RxCategoryBean categoryBean, RxAddDataBean adBean) {
        //轮播图
        banner.setData(R.layout.banner_fresco, getBannerImages(adBean), null);
        if (adBean.getContent().size() > 0) {
            //只有一个的时候禁止轮播
            if (adBean.getContent().size() == 1)
                banner.setAutoPlayAble(false);
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.width = MyApplication.screenWidth;
            // Width and height arrive as strings and are parsed. For example, a 750 by 400 image
            // on a screen 1080 wide gives 1080 * 400 / 750 = 576.
            lp.height = MyApplication.screenWidth * Integer.valueOf(adBean.getContent().get(0).getHeight()) / Integer.valueOf(adBean.getContent().get(0).getWidth());
            banner.setLayoutParams(lp);

            banner.setAdapter((banner1, itemView, model, position) -> {
                SimpleDraweeView sdvBanner = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
                // Every page is loaded with the first ad's width and height, not with its own.
                ImageLoader.getInstance().loadImage(sdvBanner, (String) model, adBean.getContent().get(0).getWidth(), adBean.getContent().get(0).getHeight(), 750, 402);
            });

        }
        // Set outside the size check. A tap opens the target of the ad at the tapped position.
        banner.setDelegate((banner, itemView, model, position) -> Navigator.toAdTarget(context, adBean.getContent().get(position).getUrl().getType(), IdUtils.parseId(adBean.getContent().get(position).getUrl().getId())));

        //刷新品类
        List<RxVarietyList> rxList = new ArrayList<>();
        rxList.add(new RxVarietyList(-1, "全部", true));
        rxList.addAll(categoryBean.getVariety_list());
        tabAdapter.setNewData(rxList);
        //刷新列表
        dataList = new ArrayList<>();
        // Both collections are rebuilt on every successful load, so a refresh drops what the
        // previous response put there.
        varietyMap = new HashMap<>();


        for (int i = 0; i < categoryBean.getVariety_list().size(); i++) {
            RxVarietyList innerItem = categoryBean.getVariety_list().get(i);
            // A header row followed by one row per item. Two varieties with 3 and 2 items give 7
            // rows, in server order.
            dataList.add(new RxCategoryFindListBean(true, innerItem.getName(), innerItem.getCate_id()));
            // If two varieties share a cate_id, the later one replaces the earlier in the map,
            // while dataList keeps both groups.
            varietyMap.put(innerItem.getCate_id(), innerItem.getFind_list());
            for (int k = 0; k < innerItem.getFind_list().size(); k++) {
                RxVarietyList.FindListBean ii = innerItem.getFind_list().get(k);
                dataList.add(new RxCategoryFindListBean(new RxVarietyList.FindListBean(ii.getCate_id(), ii.getName(), ii.getCategory_pic(), ii.getWidth(), ii.getHeight())));
            }
        }
        categoryAdapter.setNewData(dataList);
    }

    private List<String> getBannerImages(RxAddDataBean model) {
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < model.getContent().size(); i++) {
            imagePaths.add(model.getContent().get(i).getImg());
        }
        return imagePaths;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && categoryAdapter != null) {
            // Resetting the adapter with its own data redraws the grid when the page becomes
            // visible. The null check covers calls that arrive before initView has built the
            // adapter.
            categoryAdapter.setNewData(categoryAdapter.getData());
        }
    }
}
