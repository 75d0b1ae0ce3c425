/*
 * Backs the create-warehouse screen with three independent flows. loadWarehouses fetches a page of
 * warehouses, passes the optional header data and the list to the view, and uses handlePaging for
 * the refresh and load-more state. loadFilters resets three list fields to null and starts the
 * brand, label and SKU requests. Each callback stores its list, and whichever finds the other two
 * lists non-null passes all three to buildFilterColumns and shows the columns. loadWarehouseNotice
 * shows a non-empty notice as a toast.
 */
package com.jalrero.megao.ui.mine.createwarehouse.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.ApiWareHouseNoticeDataBean;
import com.jalrero.megao.entity.goods.ApiBrandValueListBean;
import com.jalrero.megao.entity.goods.ApiGoodsLableListBean;
import com.jalrero.megao.entity.goods.ApiSkuValueListBean;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.goods.GoodsFilterItem;
import com.jalrero.megao.entity.warehouse.ApiWareHouseListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreateWarehouseView;
import com.jalrero.megao.util.FilterUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseListPresenter extends BasePresenter<CreateWarehouseView> {


    public WarehouseListPresenter(CreateWarehouseView view) {
        super(view);
    }

    /**
     * Delegates to FilterUtils.getSelectedIds and returns its result.
     */
    public static StringBuffer columnToString(GoodsFilterColumn column) {
        // Static and independent of presenter state, so it can be called without a presenter
        // instance.
        return FilterUtils.getSelectedIds(column);
    }

    /**
     * 处理分页组件的状态
     */
    private void handlePaging(ApiWareHouseListBean bean, int nextPage) {
        // Same rules as the cargo list paging. For example, page 1 of 1 calls finishRefresh and
        // setNoMoreData, and page 2 of 4 calls finishLoadMore.
        if (nextPage == 1)
            view.finishRefresh();

        // bean.list must be non-null here; loadWarehouses calls this only after checking it.
        if (bean.list.current_page >= bean.list.last_page)
            view.setNoMoreData();
        else if (nextPage > 1)
            view.finishLoadMore();

    }

    /**
     * 加载列表页
     */
    public void loadWarehouses(final boolean isShowProgress, final int nextPage, Map<String, String> requestParams) {
        if (isShowProgress) {
            view.showLoading();
        }
        // nextPage is not sent with the request; it only chooses the view calls. Any page
        // parameter must therefore already be in requestParams.
        ApiRepository
                .getInstance()
                .getWareHouseList(requestParams)
                .subscribe(new BaseObserver<ApiWareHouseListBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (isShowProgress)
                            view.hideLoading();

                        // The error code "WAREHOUSE" is handled apart from other errors. It shows
                        // the message, calls onCreateSuccess and returns without finishing refresh
                        // or load-more and without a status page.
                        if ("WAREHOUSE".equals(e.getError_code())) {
                            view.showMessage(e.getError_msg());
                            view.onCreateSuccess();
                            return;
                        }

                        // Every other error ends whichever paging action matches nextPage and then
                        // shows the no-data status with the error message.
                        if (nextPage == 1)
                            view.finishRefresh();
                        else
                            view.finishLoadMore();
                        view.showStatus(R.drawable.ic_network_nodata, e.getError_msg(), false);
                    }

                    @Override
                    public void onSuccess(ApiWareHouseListBean bean) {
                        if (isShowProgress)
                            view.hideLoading();
                        // The header item is shown independently of the list, only when data
                        // exists and its banner is not an empty string.
                        if(bean != null && bean.data != null && !bean.data.banner.equals("") ){
                            view.showWarehouseItem(bean.data);
                        }
                        if (bean != null && bean.list != null) {
                            // Paging state is settled before the list is handed over, including
                            // when the page comes back empty.
                            handlePaging(bean, nextPage);
                            if (bean.list.data != null && bean.list.data.size() > 0) {
                                if (nextPage == 1) view.showWarehouseUpdate(bean.list.data);
                                else
                                    view.showWarehouseList(bean.list.data);
                            } else {
                                // An empty later page changes nothing besides the paging state;
                                // only an empty page 1 calls showEmpty.
                                if (nextPage == 1)
                                    view.showEmpty();
                            }

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Between loadFilters and each response, these fields are null, and null means that response
     * has not arrived. Responses with no list, and failed requests, store an empty list instead,
     * so they still count as arrived and do not block the columns.
     */
    private List<ApiBrandValueListBean.ApiBrandValueItem> brandValues;
    private List<ApiSkuValueListBean.ApiSkuValueItem> skuValues;
    private List<ApiGoodsLableListBean.LableItem> labelValues;


    /**
     * 类目筛选
     */
    public void loadFilters(String name) {

        // One params map is shared by all three requests. is_warehouse is always "1". name is
        // added only when ObjectUtils.isEmpty(name) is false.
        brandValues = null;
        skuValues = null;
        labelValues = null;
        Map<String, String> params = new HashMap<String, String>();
        // For example, a null or "" name sends only is_warehouse; "shoes" sends both keys.
        if(!ObjectUtils.isEmpty(name)) params.put("name", name);
        params.put("is_warehouse", "1");
        // The three requests run independently. Columns are built by whichever callback
        // finds the lists it checks already set.
        loadBrands(params);
        loadLabels(params);
        loadSkus(params);
    }

    /**
     * 获取标签
     */
    public void loadLabels(Map<String,String> keyValue) {
        ApiClient.getInstance().getGoodsLabelList(keyValue).subscribe(new ApiSubscriber<ApiGoodsLableListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                // Failure still stores a list, so the columns are built from brands and SKUs with
                // no label column.
                labelValues = new ArrayList<>();
                // The lock is the class object, so it is shared by all instances of this
                // presenter, not only this one.
                synchronized (WarehouseListPresenter.class) {
                    if (brandValues != null && skuValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }
            }

            @Override
            public void onSuccess(ApiGoodsLableListBean bean) {

                labelValues = bean.getList();
                // A null list from the server is replaced by an empty one, because null must keep
                // meaning "not arrived yet".
                labelValues = labelValues == null ? new ArrayList<>() : labelValues;
                synchronized (WarehouseListPresenter.class) {
                    if(brandValues != null && skuValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }


    /**
     * 查询商品中包含的品牌
     *
     */
    public void loadBrands(Map<String,String> keyValue) {
        ApiClient.getInstance().getBrandValueList(keyValue).subscribe(new ApiSubscriber<ApiBrandValueListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);

                // Error handlers store an empty list and build columns once the other two lists
                // are set.
                brandValues = new ArrayList<>();
                synchronized (WarehouseListPresenter.class) {
                    if (skuValues != null && labelValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }

            }

            @Override
            public void onSuccess(ApiBrandValueListBean bean) {

                brandValues = bean.getList();

                // Same null-to-empty replacement as for labels, so a brand response with no list
                // still lets the columns be built.
                brandValues = brandValues == null ? (brandValues = new ArrayList<>()) : brandValues;
                synchronized (WarehouseListPresenter.class) {
                    if (skuValues != null && labelValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }


    /**
     * 按照商品列表中已存在的规格属性分类查询
     *
     */
    public void loadSkus(Map<String,String> keyValue) {
        ApiClient.getInstance().getSkuValuesWithGoods(keyValue).subscribe(new ApiSubscriber<ApiSkuValueListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);

                // A failed SKU request leaves the columns without any property columns but still
                // shows labels and brands.
                skuValues = new ArrayList<>();
                synchronized (WarehouseListPresenter.class) {
                    if (brandValues != null && labelValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }

            }

            @Override
            public void onSuccess(ApiSkuValueListBean bean) {

                skuValues = bean.getData();
                skuValues = skuValues == null ? (skuValues = new ArrayList<>()) : skuValues;
                synchronized (WarehouseListPresenter.class) {
                    if (brandValues != null && labelValues != null) {
                        view.showFilterColumns(buildFilterColumns(brandValues, skuValues, labelValues));
                    }
                }


            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    /**
     * 获取仓库顶部消息通知
     *
     */
    public void loadWarehouseNotice() {

        // Errors are handled only by the base subscriber; no view call follows a failed notice
        // request.
        ApiClient.getInstance().getWareHouseNotice().subscribe(new ApiSubscriber<ApiWareHouseNoticeDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);

            }

            @Override
            public void onSuccess(ApiWareHouseNoticeDataBean bean) {
                // The toast appears only when the bean, its data and the notice text are all
                // non-empty.
                if(ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.data) && ObjectUtils.isNotEmpty(bean.data.notice)){
                    view.showToast(bean.data.notice);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }





    /**
     * Builds the columns in a fixed order: one label column, then one brand column, then one
     * property column per SKU item. A null or empty input list adds nothing. For example, 2
     * labels, no brands and SKU groups with 3 and 4 values give 3 columns: the label column with 2
     * items, then property columns with 3 and 4 items.
     */
    public List<GoodsFilterColumn> buildFilterColumns(List<ApiBrandValueListBean.ApiBrandValueItem> mBrandValueList,
                                                      List<ApiSkuValueListBean.ApiSkuValueItem> mSkuValueList,
                                                      List<ApiGoodsLableListBean.LableItem> goodsLableItem) {

        List<GoodsFilterItem> filterItems;
        List<GoodsFilterColumn> columnList = new ArrayList<>();

        if (!(goodsLableItem == null || goodsLableItem.size() <= 0)) {

            filterItems = new ArrayList<>();

            for (ApiGoodsLableListBean.LableItem lable : goodsLableItem)
                filterItems.add(new GoodsFilterItem(lable.getId(), lable.getName()));


            // The label and brand columns use fixed titles; the property columns below take their
            // titles from each SKU item's name.
            columnList.add(GoodsFilterColumn.generateLabaleColum("标签", filterItems));


        }
        if (!(mBrandValueList == null || mBrandValueList.size() <= 0)) {

            filterItems = new ArrayList<>();
            for (ApiBrandValueListBean.ApiBrandValueItem brand : mBrandValueList)
                filterItems.add(new GoodsFilterItem(brand.getId(), brand.getName()));

            if(filterItems.size()>0){
                columnList.add(GoodsFilterColumn.generateBrandColumn("品牌", filterItems));

            }


        }

        if (!(mSkuValueList == null || mSkuValueList.size() <= 0)) {

            for (ApiSkuValueListBean.ApiSkuValueItem item : mSkuValueList) {

                // Each SKU item gets its own fresh item list, so one group's values never appear
                // in another group's column.
                filterItems = new ArrayList<>();

                for (ApiSkuValueListBean.ApiSkuValueItem property : item.getProperty_value()) {
                    filterItems.add(new GoodsFilterItem(property.getId(), property.getName()));
                }

                columnList.add(GoodsFilterColumn.generatePropertyColumn(item.getName(), filterItems));
            }

        }




        return columnList;
    }


}
