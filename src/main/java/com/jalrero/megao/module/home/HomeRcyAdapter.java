/*
 * Renders the home feed as a multi-type list. Each HomeItem's type number, 0 to 29, picks a row
 * layout registered in the constructor, and convertItem binds that row from the item's control
 * data. Most rows host a nested RecyclerView that gets a fresh child adapter and layout manager on
 * each bind. Their item clicks turn the tapped entry's URL type and parsed id into a
 * Navigator.toAdTarget call. Showcase rows first pack the flat item list into fixed-size groups
 * through groupIntoThrees or groupIntoFours, padding the last group with emptyItem placeholders
 * whose blank ids the click handlers skip.
 */
package com.jalrero.megao.module.home;

import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxControlDataBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;
import com.jalrero.megao.bean.rx.RxHomeShowcaseBean;
import com.jalrero.megao.bean.rx.RxUrlBean;
import com.jalrero.megao.module.adapter.GuessYourLikeMegaoAdapter;
import com.jalrero.megao.utils.FastClickUtils;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are BaseMegaoViewHolder so binds can use its helpers such as setGoneFlag, setTextSafe,
 * setBackgroundColor and loadDraweeResizedWithParams.
 */
public class HomeRcyAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseMegaoViewHolder> {

    /**
     * Set through setStateListener; it stays null until a listener is passed in.
     */
    StateListener stateListener;


    /**
     * Callback carrying a single showImage flag, registered through setStateListener.
     */
    public interface StateListener {
        void onStateChanged(boolean showImage);
    }

    /**
     * The adapter's holders must be BaseMegaoViewHolder and its entries HomeItem; anything else
     * fails convert with ClassCastException.
     */
    @Override
    protected void convert(BaseMegaoViewHolder baseViewHolder, HomeItem o) {
        // All binding happens in convertItem, which switches on the holder's view type rather than
        // asking the item for its type again.
        convertItem(baseViewHolder, o);
    }

    /**
     * Maps each view type number to the layout inflated for it, and BaseMultiItemQuickAdapter
     * takes the type from each HomeItem's getItemType. Many types share one layout and differ only
     * in how convertItem binds it. For example, types 1 to 3 all use rv_good_other_img but become
     * grids of 2, 3 and 4 columns. Types 20, 25 and 26 are registered here but reach the default
     * branch of convertItem, so their rows are inflated and left as laid out.
     */
    public HomeRcyAdapter(List data) {
        super(data);
        addItemType(0, R.layout.rv_good_one_img);
        addItemType(1, R.layout.rv_good_other_img);
        addItemType(2, R.layout.rv_good_other_img);
        addItemType(3, R.layout.rv_good_other_img);
        addItemType(4, R.layout.rv_good_whole_row_img);
        addItemType(5, R.layout.rv_brand_and_custom_list_img);
        addItemType(6, R.layout.rv_brand_and_custom_list_img);
        addItemType(7, R.layout.rv_brand_and_custom_list_img);
        addItemType(8, R.layout.rv_brand_and_custom_list_img);
        addItemType(9, R.layout.rv_brand_and_custom_list_img);
        addItemType(10, R.layout.rv_brand_and_custom_list_img);
        addItemType(11, R.layout.rv_brand_and_custom_list_img);
        addItemType(12, R.layout.rv_brand_and_custom_list_img);
        addItemType(13, R.layout.rv_brand_and_custom_list_img);
        addItemType(14, R.layout.rv_brand_and_custom_list_img);
        addItemType(15, R.layout.rv_home_carousel);
        addItemType(16, R.layout.rv_home_custom_showcase);
        addItemType(17, R.layout.rv_home_custom_showcase);
        addItemType(18, R.layout.rv_home_custom_showcase);
        addItemType(19, R.layout.rv_home_custom_showcase);
        addItemType(20, R.layout.rv_home_seckill);
        addItemType(21, R.layout.item_home_title);
        addItemType(22, R.layout.item_home_title);
        addItemType(23, R.layout.item_home_interval);
        addItemType(24, R.layout.item_home_interval);
        addItemType(25, R.layout.rv_home_article);
        addItemType(26, R.layout.rv_home_article);
        addItemType(27, R.layout.rv_home_fashion_good_list);
        addItemType(28, R.layout.rv_home_navigation_bar);
        addItemType(29, R.layout.rv_home_dynamic_img);
    }

    /**
     * Binds one row according to its view type. Every case builds a new nested adapter and layout
     * manager on each bind, so a recycled row never keeps children from the item it showed before.
     * Every case reads item.getControlData() first. Only cases 22, 23 and 27 guard any of their
     * work with try blocks.
     */
    protected void convertItem(BaseMegaoViewHolder helper, HomeItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 is a single-column list of goods, and the control data goes to the child
                // adapter alongside its items. A tap on position p navigates with item p's URL
                // type and the id produced by IdUtils.parseId.
                RecyclerView rvRow1 = helper.getView(R.id.rv);
                GoodOneImgRvMegaoAdapter adapterRow1 = new GoodOneImgRvMegaoAdapter(R.layout.item_good_one_img, item.getControlData().getItems(), item.getControlData());
                rvRow1.setLayoutManager(new LinearLayoutManager(mContext));
                rvRow1.setAdapter(adapterRow1);
                adapterRow1.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterRow1.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterRow1.getData().get(position).getUrl().getId()));
                });
                break;
            case 1:
                // Types 1, 2 and 3 share one layout and child adapter. They differ only in the
                // mode number passed to GoodOtherImgRvMegaoAdapter and the grid width, which is 2,
                // 3 and 4 columns respectively.
                RecyclerView rvRow2 = helper.getView(R.id.rv);
                GoodOtherImgRvMegaoAdapter adapterRow2 = new GoodOtherImgRvMegaoAdapter(R.layout.item_home_other_img, item.getControlData().getItems(), 1, item.getControlData());
                rvRow2.setLayoutManager(new GridLayoutManager(mContext, 2));
                rvRow2.setAdapter(adapterRow2);
                adapterRow2.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    // Reads the id through the listener's own adapter with a cast. That is the
                    // same list as adapterRow2's data, so the navigation target matches the other
                    // cases.
                    Navigator.toAdTarget(mContext, adapterRow2.getData().get(position).getUrl().getType(), IdUtils.parseId(((RxHomeItemsBean) baseQuickAdapter.getData().get(position)).getUrl().getId()));
                });
                break;
            case 2:
                RecyclerView rvRow3 = helper.getView(R.id.rv);
                GoodOtherImgRvMegaoAdapter adapterRow3 = new GoodOtherImgRvMegaoAdapter(R.layout.item_home_other_img, item.getControlData().getItems(), 2, item.getControlData());
                rvRow3.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvRow3.setAdapter(adapterRow3);
                adapterRow3.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterRow3.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterRow3.getData().get(position).getUrl().getId()));
                });
                break;
            case 3:
                RecyclerView rvRow4 = helper.getView(R.id.rv);
                GoodOtherImgRvMegaoAdapter adapterRow4 = new GoodOtherImgRvMegaoAdapter(R.layout.item_home_other_img, item.getControlData().getItems(), 3, item.getControlData());
                rvRow4.setLayoutManager(new GridLayoutManager(mContext, 4));
                rvRow4.setAdapter(adapterRow4);
                adapterRow4.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterRow4.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterRow4.getData().get(position).getUrl().getId()));
                });
                break;
            case 4:
                // A one-element list makes the child adapter produce exactly one row, and the
                // control data is passed beside it. Types 9 and 14 build their whole-row lists the
                // same way, and none of the three registers a click listener here.
                List<String> title = new ArrayList<>();
                title.add("1");
                RecyclerView rvRow5 = helper.getView(R.id.rv);
                WholeRowRvMegaoAdapter adapterRow5 = new WholeRowRvMegaoAdapter(R.layout.rv_home_good_whole_row, title, item.getControlData(), 4);
                rvRow5.setLayoutManager(new LinearLayoutManager(mContext));
                rvRow5.setAdapter(adapterRow5);
                break;
            case 5:
                // Types 5 to 8 are brand rows. Type 5 is a single column and types 6, 7 and 8 are
                // grids of 2, 3 and 4 columns, with the type number handed to BrandHomeRvAdapter.
                RecyclerView rvBrand1 = helper.getView(R.id.rv);
                BrandHomeRvAdapter adapterBrand1 = new BrandHomeRvAdapter(R.layout.item_home_brand, item.getControlData().getItems(), 5);
                rvBrand1.setLayoutManager(new LinearLayoutManager(mContext));
                rvBrand1.setAdapter(adapterBrand1);
                adapterBrand1.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterBrand1.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterBrand1.getData().get(position).getUrl().getId()));
                });
                break;
            case 6:
                RecyclerView rvBrand2 = helper.getView(R.id.rv);
                rvBrand2.setLayoutManager(new GridLayoutManager(mContext, 2));
                BrandHomeRvAdapter adapterBrand2 = new BrandHomeRvAdapter(R.layout.item_home_brand, item.getControlData().getItems(), 6);
                rvBrand2.setAdapter(adapterBrand2);
                adapterBrand2.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterBrand2.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterBrand2.getData().get(position).getUrl().getId()));
                });
                break;
            case 7:
                RecyclerView rvBrand3 = helper.getView(R.id.rv);
                rvBrand3.setLayoutManager(new GridLayoutManager(mContext, 3));
                BrandHomeRvAdapter adapterBrand3 = new BrandHomeRvAdapter(R.layout.item_home_brand, item.getControlData().getItems(), 7);
                rvBrand3.setAdapter(adapterBrand3);
                adapterBrand3.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterBrand3.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterBrand3.getData().get(position).getUrl().getId()));
                });
                break;
            case 8:
                RecyclerView rvBrand4 = helper.getView(R.id.rv);
                rvBrand4.setLayoutManager(new GridLayoutManager(mContext, 4));
                BrandHomeRvAdapter adapterBrand4 = new BrandHomeRvAdapter(R.layout.item_home_brand, item.getControlData().getItems(), 8);
                rvBrand4.setAdapter(adapterBrand4);
                adapterBrand4.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterBrand4.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterBrand4.getData().get(position).getUrl().getId()));
                });
                break;
            case 9:
                // Type 9 mirrors type 4 but inflates the brand whole-row layout instead of the
                // goods one.
                List<String> titleBrandSpacious = new ArrayList<>();
                titleBrandSpacious.add("1");
                RecyclerView rvRow6 = helper.getView(R.id.rv);
                WholeRowRvMegaoAdapter adapterRow6 = new WholeRowRvMegaoAdapter(R.layout.rv_home_brand_whole_row, titleBrandSpacious, item.getControlData(), 9);
                rvRow6.setLayoutManager(new LinearLayoutManager(mContext));
                rvRow6.setAdapter(adapterRow6);
                break;
            case 10:
                // Types 10 to 13 are custom list rows of 1, 2, 3 and 4 columns. Like the goods
                // rows, they also pass the whole control data to the child adapter.
                RecyclerView rvCustom1 = helper.getView(R.id.rv);
                rvCustom1.setLayoutManager(new LinearLayoutManager(mContext));
                CustomListHomeRvAdapter adapterCustom1 = new CustomListHomeRvAdapter(R.layout.item_home_custom_list, item.getControlData().getItems(), 10, item.getControlData());
                rvCustom1.setAdapter(adapterCustom1);
                adapterCustom1.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterCustom1.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterCustom1.getData().get(position).getUrl().getId()));
                });
                break;
            case 11:
                RecyclerView rvCustom2 = helper.getView(R.id.rv);
                rvCustom2.setLayoutManager(new GridLayoutManager(mContext, 2));
                CustomListHomeRvAdapter adapterCustom2 = new CustomListHomeRvAdapter(R.layout.item_home_custom_list, item.getControlData().getItems(), 11, item.getControlData());
                rvCustom2.setAdapter(adapterCustom2);
                adapterCustom2.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterCustom2.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterCustom2.getData().get(position).getUrl().getId()));
                });
                break;
            case 12:
                RecyclerView rvCustom3 = helper.getView(R.id.rv);
                rvCustom3.setLayoutManager(new GridLayoutManager(mContext, 3));
                CustomListHomeRvAdapter adapterCustom3 = new CustomListHomeRvAdapter(R.layout.item_home_custom_list, item.getControlData().getItems(), 12, item.getControlData());
                rvCustom3.setAdapter(adapterCustom3);
                adapterCustom3.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterCustom3.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterCustom3.getData().get(position).getUrl().getId()));
                });
                break;
            case 13:
                RecyclerView rvCustom4 = helper.getView(R.id.rv);
                rvCustom4.setLayoutManager(new GridLayoutManager(mContext, 4));
                CustomListHomeRvAdapter adapterCustom4 = new CustomListHomeRvAdapter(R.layout.item_home_custom_list, item.getControlData().getItems(), 13, item.getControlData());
                rvCustom4.setAdapter(adapterCustom4);
                adapterCustom4.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterCustom4.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterCustom4.getData().get(position).getUrl().getId()));
                });
                break;
            case 14:
                // Type 14 reuses the goods whole-row layout rv_home_good_whole_row, not the brand
                // one, and passes 14 as its mode.
                List<String> titleCustomSpacious = new ArrayList<>();
                titleCustomSpacious.add("1");
                RecyclerView rvRow7 = helper.getView(R.id.rv);
                WholeRowRvMegaoAdapter adapterRow7 = new WholeRowRvMegaoAdapter(R.layout.rv_home_good_whole_row, titleCustomSpacious, item.getControlData(), 14);
                rvRow7.setLayoutManager(new LinearLayoutManager(mContext));
                rvRow7.setAdapter(adapterRow7);
                break;
            case 15:
                // Pages are the items' image URLs in list order, so banner index i lines up with
                // item i in the click delegate below.
                BGABanner banner = helper.getView(R.id.banner);
                banner.setData(R.layout.banner_fresco, extractImages(item.getControlData().getItems()), null);
                // With no items the banner still receives the empty page list, but it keeps its
                // layout size and gets no page adapter or click delegate.
                if (EmptyUtils.isNotEmpty(item.getControlData().getItems())) {
                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                    layoutParams.width = MyApplication.screenWidth;
                    // The banner takes the full screen width, and its height is scaled by the
                    // first item's aspect ratio. For example, a screen width of 1080 with a 750 by
                    // 300 first image gives 1080 × 300 / 750 = 432. Multiplying before dividing
                    // keeps integer precision. A first-item width of zero throws
                    // ArithmeticException.
                    layoutParams.height = (MyApplication.screenWidth * Integer.valueOf(item.getControlData().getItems().get(0).getHeight())) / Integer.valueOf(item.getControlData().getItems().get(0).getWidth());
                    banner.setLayoutParams(layoutParams);
                    banner.setAdapter((banner1, itemView, model, i) -> {
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
                        // Every page is requested with the first item's width and height rather
                        // than its own, matching the single banner size computed above.
                        ImageLoader.getInstance().loadResized(simpleDraweeView, (String) model, item.getControlData().getItems().get(0).getWidth(), item.getControlData().getItems().get(0).getHeight(), 750, 80);
                    });
                    banner.setDelegate((banner1, itemView, model, i) -> {
                        // The tapped page index selects the item directly, which relies on
                        // extractImages keeping one entry per item in order.
                        Navigator.toAdTarget(mContext, item.getControlData().getItems().get(i).getUrl().getType(), IdUtils.parseId(item.getControlData().getItems().get(i).getUrl().getId()));
                    });
                }
                break;
            case 16:
                RecyclerView rvShow2One = helper.getView(R.id.rv);
                // Types 16 and 17 pack items into threes, and each group becomes one row of a
                // vertical list. Taps arrive as child clicks on sdv1, sdv2 or sdv3 and map to
                // bean1, bean2 or bean3 of the tapped group.
                GoodTwoOneRvMegaoAdapter adapterShow2One = new GoodTwoOneRvMegaoAdapter(R.layout.item_home_three_21, groupIntoThrees(item.getControlData().getItems()));
                rvShow2One.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvShow2One.setAdapter(adapterShow2One);
                adapterShow2One.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    RxHomeShowcaseBean bean = (RxHomeShowcaseBean) baseQuickAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.sdv1:
                            // Padded slots from emptyItem carry an empty id, so this check makes
                            // taps on them, or on any item without an id, do nothing.
                            if (!StringUtils.isEmpty(bean.getBean1().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean1().getUrl().getType(), IdUtils.parseId(bean.getBean1().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv2:
                            if (!StringUtils.isEmpty(bean.getBean2().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean2().getUrl().getType(), IdUtils.parseId(bean.getBean2().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv3:
                            if (!StringUtils.isEmpty(bean.getBean3().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean3().getUrl().getType(), IdUtils.parseId(bean.getBean3().getUrl().getId()));
                            }
                            break;
                    }
                });
                break;
            case 17:
                RecyclerView rvShow1Two = helper.getView(R.id.rv);
                GoodOneTwoRvMegaoAdapter adapterShow1Two = new GoodOneTwoRvMegaoAdapter(R.layout.item_home_three_12, groupIntoThrees(item.getControlData().getItems()));
                rvShow1Two.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvShow1Two.setAdapter(adapterShow1Two);
                adapterShow1Two.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    RxHomeShowcaseBean bean = (RxHomeShowcaseBean) baseQuickAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.sdv1:
                            if (!StringUtils.isEmpty(bean.getBean1().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean1().getUrl().getType(), IdUtils.parseId(bean.getBean1().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv2:
                            if (!StringUtils.isEmpty(bean.getBean2().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean2().getUrl().getType(), IdUtils.parseId(bean.getBean2().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv3:
                            if (!StringUtils.isEmpty(bean.getBean3().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean3().getUrl().getType(), IdUtils.parseId(bean.getBean3().getUrl().getId()));
                            }
                            break;
                    }
                });
                break;
            case 18:
                RecyclerView rvShow211 = helper.getView(R.id.rv);
                // Types 18 and 19 pack items into fours instead, with a fourth image view sdv4
                // mapped to bean4.
                RvTwoOneOneAdapter adapterShow211 = new RvTwoOneOneAdapter(R.layout.item_home_four_211, groupIntoFours(item.getControlData().getItems()));
                rvShow211.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvShow211.setAdapter(adapterShow211);
                adapterShow211.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    RxHomeShowcaseBean bean = (RxHomeShowcaseBean) baseQuickAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.sdv1:
                            if (!StringUtils.isEmpty(bean.getBean1().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean1().getUrl().getType(), IdUtils.parseId(bean.getBean1().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv2:
                            if (!StringUtils.isEmpty(bean.getBean2().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean2().getUrl().getType(), IdUtils.parseId(bean.getBean2().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv3:
                            if (!StringUtils.isEmpty(bean.getBean3().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean3().getUrl().getType(), IdUtils.parseId(bean.getBean3().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv4:
                            if (!StringUtils.isEmpty(bean.getBean4().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean4().getUrl().getType(), IdUtils.parseId(bean.getBean4().getUrl().getId()));
                            }
                            break;
                    }
                });
                break;
            case 19:
                RecyclerView rvShow112 = helper.getView(R.id.rv);
                RvOneOneTwoAdapter adapterShow112 = new RvOneOneTwoAdapter(R.layout.item_home_four_112, groupIntoFours(item.getControlData().getItems()));
                rvShow112.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvShow112.setAdapter(adapterShow112);
                adapterShow112.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    RxHomeShowcaseBean bean = (RxHomeShowcaseBean) baseQuickAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.sdv1:
                            if (!StringUtils.isEmpty(bean.getBean1().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean1().getUrl().getType(), IdUtils.parseId(bean.getBean1().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv2:
                            if (!StringUtils.isEmpty(bean.getBean2().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean2().getUrl().getType(), IdUtils.parseId(bean.getBean2().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv3:
                            if (!StringUtils.isEmpty(bean.getBean3().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean3().getUrl().getType(), IdUtils.parseId(bean.getBean3().getUrl().getId()));
                            }
                            break;
                        case R.id.sdv4:
                            if (!StringUtils.isEmpty(bean.getBean4().getUrl().getId())) {
                                Navigator.toAdTarget(mContext, bean.getBean4().getUrl().getType(), IdUtils.parseId(bean.getBean4().getUrl().getId()));
                            }
                            break;
                    }
                });
                break;
            case 21:
                // Type 21 is a plain title bar. Tapping anywhere on rl_bar navigates with the
                // control data's own URL rather than an item's.
                bindTitleBar(helper, item.getControlData());
                helper.getView(R.id.rl_bar).setOnClickListener(v -> Navigator.toAdTarget(mContext, item.getControlData().getUrl().getType(), IdUtils.parseId(item.getControlData().getUrl().getId())));
                break;
            case 22:
                bindTitleBar(helper, item.getControlData());
                try {
                    // A missing or malformed color string makes Color.parseColor throw. The
                    // exception is ignored, so the layout's own background stays, and the click
                    // listener below is still attached.
                    helper.setBackgroundColor(R.id.rl, Color.parseColor(item.getControlData().getColor()));
                } catch (Exception e) {
                }
                helper.getView(R.id.rl_bar).setOnClickListener(v -> Navigator.toAdTarget(mContext, item.getControlData().getUrl().getType(), IdUtils.parseId(item.getControlData().getUrl().getId())));
                break;
            case 23:
                LinearLayout ll = helper.getView(R.id.ll);
                ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                // Type 23 is a spacer. Its height is taken straight from getDistance as a
                // layout-params pixel value, with no density conversion.
                layoutParams.height = item.getControlData().getDistance();
                ll.setLayoutParams(layoutParams);
                try {
                    // As in type 22, a color that fails to parse leaves the spacer's layout
                    // background unchanged.
                    helper.setBackgroundColor(R.id.ll, Color.parseColor(item.getControlData().getColor()));
                } catch (Exception e) {

                }
                break;
            case 24:
                // Type 24 is a single image loaded with the control data's declared width and
                // height.
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getControlData().getImg(), item.getControlData().getWidth(),
                        item.getControlData().getHeight(), 750, 40);
                break;
            case 27:
                // The whole bind is inside a try block. Any failure, such as a missing fashion
                // bean or goods list, leaves the nested list with whatever adapter it already had.
                try {
                    RecyclerView rv = helper.getView(R.id.rv);
                    GuessYourLikeMegaoAdapter adapter = new GuessYourLikeMegaoAdapter(R.layout.item_home_fashion_list, item.getControlData().getRxFashionGoodBean().getGoods_list());
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv.setAdapter(adapter);
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        // Taps that FastClickUtils.isFastClick(500) reports are dropped, so a
                        // quick double tap opens the goods details once. These entries navigate by
                        // goods_id rather than through a URL bean.
                        if (!FastClickUtils.isFastClick(500)) {
                            Navigator.toGoodsDetails(mContext, ((RxGoodBean) adapter.getData().get(position)).getGoods_id());
                        }
                    });
                } catch (Exception e) {

                }
                break;
            case 28:
                RecyclerView rvNavigationBar = helper.getView(R.id.rv);
                // Type 28 puts every item in one grid row because the span count equals the item
                // count. For example, 5 items give 5 equal columns. An empty list gives a span
                // count of 0, which GridLayoutManager rejects with IllegalArgumentException.
                rvNavigationBar.setLayoutManager(new GridLayoutManager(mContext, item.getControlData().getItems().size()));
                NavigationBarRvAdapter adapterNavigationBar = new NavigationBarRvAdapter(R.layout.item_home_navigation_bar, item.getControlData().getItems());
                rvNavigationBar.setAdapter(adapterNavigationBar);
                adapterNavigationBar.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterNavigationBar.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterNavigationBar.getData().get(position).getUrl().getId()));
                });
                break;
            case 29:
                RecyclerView rvDynamicImg = helper.getView(R.id.rv);
                // Type 29 is a vertical list of dynamic images, each navigating through its own
                // URL when tapped.
                rvDynamicImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RvDynamicImgAdapter adapterDynamicImg = new RvDynamicImgAdapter(R.layout.item_home_dynamic_img, item.getControlData().getItems());
                rvDynamicImg.setAdapter(adapterDynamicImg);
                adapterDynamicImg.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    Navigator.toAdTarget(mContext, adapterDynamicImg.getData().get(position).getUrl().getType(), IdUtils.parseId(adapterDynamicImg.getData().get(position).getUrl().getId()));
                });
                break;
            // Types 20, 25 and 26, and any unregistered type, end here with the row left as
            // inflated.
            default:
                break;
        }
    }

    /**
     * Shows the title in one of three text views chosen by title_style: the center view for 2, the
     * right view for 3, and the left view for anything else, including 0 and 1. In each branch the
     * view that receives the title is the only one of the three given flag true, and the other two
     * get false. The corner-mark container's flag is true only when is_corner_mark is exactly 1.
     */
    private void bindTitleBar(BaseMegaoViewHolder helper, RxControlDataBean bean) {
        helper.setGoneFlag(R.id.ll, bean.getIs_corner_mark() == 1);
        switch (bean.getTitle_style()) {
            case 2:
                helper.setGoneFlag(R.id.tv_left, false)
                        .setGoneFlag(R.id.tv_center, true)
                        .setGoneFlag(R.id.tv_toolbar_right, false)
                        .setTextSafe(R.id.tv_center, bean.getTitle());
                break;
            case 3:
                helper.setGoneFlag(R.id.tv_left, false)
                        .setGoneFlag(R.id.tv_center, false)
                        .setGoneFlag(R.id.tv_toolbar_right, true)
                        .setTextSafe(R.id.tv_toolbar_right, bean.getTitle());
                break;
            default:
                helper.setGoneFlag(R.id.tv_left, true)
                        .setGoneFlag(R.id.tv_center, false)
                        .setGoneFlag(R.id.tv_toolbar_right, false)
                        .setTextSafe(R.id.tv_left, bean.getTitle());
                break;
        }
    }


    //三个商品装进行RxHomeShowcaseBean
    private List<RxHomeShowcaseBean> groupIntoThrees(List<RxHomeItemsBean> items) {
        // Splits items into consecutive groups of three in list order, one RxHomeShowcaseBean per
        // group. A count divisible by three gives only full groups, and zero gives an empty list.
        // Otherwise one extra group at the end holds the 1 or 2 leftover items, padded with
        // emptyItem. For example, 7 items give [0,1,2] and [3,4,5], then bean1 = item 6 with bean2
        // and bean3 as placeholders.
        List<RxHomeShowcaseBean> beans = new ArrayList<>();

        if (items.size() % 3 == 0) {
            for (int i = 0; i < items.size() / 3; i++) {
                RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                List<RxHomeItemsBean> groupItems = items.subList(i * 3, i * 3 + 3);
                // Each pass sets the same three slots, so the bean ends up holding the group's
                // items in order.
                for (int j = 0; j < groupItems.size(); j++) {
                    bean.setBean1(groupItems.get(0));
                    bean.setBean2(groupItems.get(1));
                    bean.setBean3(groupItems.get(2));
                }
                beans.add(bean);
            }
        } else {
            // The loop runs size / 3 + 1 times. The first size / 3 passes build full groups, and
            // the last pass takes the remainder.
            for (int i = 0; i < items.size() / 3 + 1; i++) {
                if (i < items.size() / 3) {
                    RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                    List<RxHomeItemsBean> groupItems = items.subList(i * 3, i * 3 + 3);
                    for (int j = 0; j < groupItems.size(); j++) {
                        bean.setBean1(groupItems.get(0));
                        bean.setBean2(groupItems.get(1));
                        bean.setBean3(groupItems.get(2));
                    }
                    beans.add(bean);
                } else {
                    // The leftover slice starts at i * 3, which equals size minus the remainder.
                    // For example, 8 items give subList(6, 8), a group of two.
                    List<RxHomeItemsBean> groupItems = items.subList(i * 3, (i * 3) + (items.size() % 3));
                    RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                    for (int j = 0; j < groupItems.size(); j++) {
                        if (groupItems.size() == 1) {
                            bean.setBean1(groupItems.get(0));
                            // Placeholders fill the missing slots so no bean field is left null,
                            // and their blank ids make the click handlers ignore them.
                            bean.setBean2(emptyItem());
                            bean.setBean3(emptyItem());
                        } else if (groupItems.size() == 2) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(groupItems.get(1));
                            bean.setBean3(emptyItem());
                        } else if (groupItems.size() == 3) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(groupItems.get(1));
                            bean.setBean3(groupItems.get(2));
                        }
                    }
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    //四个商品装进行RxHomeShowcaseBean
    private List<RxHomeShowcaseBean> groupIntoFours(List<RxHomeItemsBean> items) {
        // Packs items into groups of four exactly as groupIntoThrees does with three. For example,
        // 10 items give [0..3] and [4..7], then subList(8, 10) fills bean1 and bean2, with bean3
        // and bean4 as placeholders. An empty list returns an empty list.
        List<RxHomeShowcaseBean> beans = new ArrayList<>();

        if (items.size() % 4 == 0) {
            for (int i = 0; i < items.size() / 4; i++) {
                RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                List<RxHomeItemsBean> groupItems = items.subList(i * 4, i * 4 + 4);
                for (int j = 0; j < groupItems.size(); j++) {
                    bean.setBean1(groupItems.get(0));
                    bean.setBean2(groupItems.get(1));
                    bean.setBean3(groupItems.get(2));
                    bean.setBean4(groupItems.get(3));
                }
                beans.add(bean);
            }
        } else {
            // Runs size / 4 + 1 times, because a count not divisible by four needs one partial
            // group after the full ones.
            for (int i = 0; i < items.size() / 4 + 1; i++) {
                if (i < items.size() / 4) {
                    RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                    List<RxHomeItemsBean> groupItems = items.subList(i * 4, i * 4 + 4);
                    for (int j = 0; j < groupItems.size(); j++) {
                        bean.setBean1(groupItems.get(0));
                        bean.setBean2(groupItems.get(1));
                        bean.setBean3(groupItems.get(2));
                        bean.setBean4(groupItems.get(3));
                    }
                    beans.add(bean);
                } else {
                    // The leftover slice covers the last size % 4 items. For example, 9 items give
                    // subList(8, 9) and a single real slot.
                    List<RxHomeItemsBean> groupItems = items.subList(i * 4, (i * 4) + (items.size() % 4));
                    RxHomeShowcaseBean bean = new RxHomeShowcaseBean();
                    for (int j = 0; j < groupItems.size(); j++) {
                        if (groupItems.size() == 1) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(emptyItem());
                            bean.setBean3(emptyItem());
                            bean.setBean4(emptyItem());
                        } else if (groupItems.size() == 2) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(groupItems.get(1));
                            bean.setBean3(emptyItem());
                            bean.setBean4(emptyItem());
                        } else if (groupItems.size() == 3) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(groupItems.get(1));
                            bean.setBean3(groupItems.get(2));
                            bean.setBean4(emptyItem());
                        } else if (groupItems.size() == 4) {
                            bean.setBean1(groupItems.get(0));
                            bean.setBean2(groupItems.get(1));
                            bean.setBean3(groupItems.get(2));
                            bean.setBean4(groupItems.get(3));
                        }
                    }
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    /**
     * 获取当前模块下的所有图片链接
     */
    private List<String> extractImages(List<RxHomeItemsBean> items) {
        // Adds each item's image in order, one entry per item even when the value is null. Banner
        // page i therefore corresponds to item i.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            images.add(items.get(i).getImg());
        }

        return images;
    }

    /**
     * Replaces any listener set earlier, and passing null clears it.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    private RxHomeItemsBean emptyItem() {
        // Builds a placeholder for unfilled showcase slots. Its URL exists with an empty id and
        // type, so the click handlers can read getUrl().getId() and their StringUtils.isEmpty
        // checks skip it. Every other field keeps RxHomeItemsBean's defaults.
        RxHomeItemsBean bean = new RxHomeItemsBean();
        RxUrlBean beanUrl = new RxUrlBean();
        beanUrl.setId("");
        beanUrl.setType("");
        bean.setUrl(beanUrl);
        return bean;
    }
}
