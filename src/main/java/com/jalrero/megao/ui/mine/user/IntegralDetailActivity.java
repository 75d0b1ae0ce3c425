/*
 * Shows a paged list of points records that can be filtered by channel. initView starts two
 * independent requests. One fills channelList with the loaded channels behind a leading 全部 entry
 * whose value is empty. The other loads the first page of records for the current channelValue.
 * Submitting a choice in the SinglePickerPopup sets channelValue, resets page to 1 and reloads.
 * Refresh and load-more reuse loadRecords with the shared page counter. bindRecords uses the local
 * page and the response's current_page and last_page to decide between replacing, appending, the
 * empty view and no-more-data.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.vipintegral.ApiIntegralChannelListBean;
import com.jalrero.megao.entity.vipintegral.ApiIntegralDetailListBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.store.picker.SinglePickerPopup;
import com.jalrero.megao.ui.mine.user.adapter.IntegralRecordAdapter;
import com.jalrero.megao.ui.mine.user.decoration.LevelCondictionDecoration;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分-积分明细
 */
@Route(path = "/user/integral/detail")
public class IntegralDetailActivity extends VRefreshBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.btn_select)
    TextView btn_select;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private IntegralRecordAdapter adapter;
    private SinglePickerPopup channelDialog;
    /**
     * Index 0 holds the all entry once channels load, and picker indices map straight onto this
     * list because the names are built in the same order.
     */
    private List<ApiIntegralChannelListBean.Data> channelList=new ArrayList<>();
    /**
     * Starts empty, the same value as the prepended 全部 entry, and is sent with every record
     * request.
     */
    private String channelValue="";

    private void loadChannels(){
        // If the channel request fails, channelList stays empty and the picker opens with no
        // items.
        showLoading();
        ApiClient.getInstance().getIntegralChannels()
                .subscribe(new ApiSubscriber<ApiIntegralChannelListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiIntegralChannelListBean bean) {
                        hideLoading();
                        fillChannels(bean);
                    }
                });
    }

    private void loadRecords(boolean isShowProgress){
        if(isShowProgress){
            showLoading();
        }
        ApiClient.getInstance().getIntegralDetails(page,channelValue)
                .subscribe(new ApiSubscriber<ApiIntegralDetailListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiIntegralDetailListBean bean) {
                        // A null body or list returns without touching the refresh indicators or
                        // the screen state.
                        if(bean==null||bean.list==null){
                            return;
                        }
                        bindRecords(bean);
                    }
                });
    }

    // Puts an "all" entry with an empty value in front of the loaded channels
    private void fillChannels(ApiIntegralChannelListBean bean){
        // A null bean returns early, and an empty list also returns, so no 全部 entry is added when
        // no channels come back.
        if (!ObjectUtils.isNotEmpty(bean)) {
            return;
        }
        if (bean.list.isEmpty()) {
            return;
        }
        ApiIntegralChannelListBean.Data parent=new ApiIntegralChannelListBean.Data();
        parent.name="全部";
        parent.value="";
        // Entries are appended, not replaced; this runs from loadChannels, which initView calls
        // once.
        channelList.addAll(bean.list);
        // Inserted at index 0 after the append, so with loaded channels A and B the list becomes
        // 全部, A, B.
        channelList.add(0,parent);
    }

    /**
     * Keeps the list's order so a picker index equals a channelList index; an empty list gives an
     * empty result.
     */
    private List<String> getChannelNames(List<ApiIntegralChannelListBean.Data> mCateList) {
        List<String> channelNames = new ArrayList<>();
        if (mCateList.size() == 0) {
            return channelNames;
        }
        for (int i = 0; i < mCateList.size(); i++) {
            channelNames.add(mCateList.get(i).name);
        }
        return channelNames;
    }

    @OnClick({R.id.btn_select})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
              showChannelDialog();
              break;
        }
    }

    /**
     * Used as the method reference for the top bar's back button.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Choosing index 0 sets channelValue to empty. The page reset and resetLoadMore come before
     * loadRecords, so the new channel starts from page 1 with load-more enabled again.
     */
    private void onChannelSelected(int index){
        ApiIntegralChannelListBean.Data data=channelList.get(index);
        btn_select.setText(data.name);
        channelValue=data.value;
        page = 1;
        resetLoadMore();
        loadRecords(true);
    }

    /**
     * Empty data on page 1 stops the refresh and shows the empty view. On later pages it only
     * finishes the load-more.
     */
    private void bindRecords(ApiIntegralDetailListBean list){
        List<ApiIntegralDetailListBean.Data> tempList = list.list.data;
        if(tempList==null||tempList.size()<=0){
            //数据为空
            if(page==1){
              finishRefresh();
              showEmptyView(R.drawable.ic_order_empty, StringUtils.localize("暂无明细"), false);
            }else{
              finishLoadMore();
            }
            return;
        }
        // Page 1 with data stops the refresh and replaces the list; later pages append.
        if(page==1){
          finishRefresh();
            adapter.setNewData(list.list.data);
        }else{
            adapter.addData(list.list.data);
        }
        // With current_page 2 and last_page 5, a later page only finishes load-more. With 5 of 5,
        // load-more is disabled instead. Page 1 needs nothing more than the earlier finishRefresh.
        if(list.list.current_page>=list.list.last_page){
          setNoMoreData();
        }else{
            if(page!=1){
              finishLoadMore();
            }
        }
        // Shown last, so an empty or error view from an earlier load is replaced once data
        // arrives.
        showContent();
    }

    private void showChannelDialog() {
        List<String> namesListData = getChannelNames(channelList );
        // The popup is built once. Later opens refresh its items from channelList and reset the
        // selection to index 0, the all entry.
        if (channelDialog == null) {
          channelDialog = new SinglePickerPopup(this, namesListData);
          channelDialog.setTitle("选择分类");
        } else {
          channelDialog.updateItems(namesListData);
          channelDialog.selectIndex(0);
        }
        channelDialog.setOnSubmitListener(new SinglePickerPopup.SingleSubmitListener() {
            @Override
            public void onSubmit(int index) {
                onChannelSelected(index);
            }
        });
      // The submit listener is set before each show, so a submitted index always goes to
      // onChannelSelected.
      channelDialog.show();

    }

    @Override
    public void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        mTopBar.setTitle(R.string.vip_integral_detail);
        mTopBar.addRightTextButton(R.string.vip_integral_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().openWebviewType12();
            }
        });

        adapter=new IntegralRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LevelCondictionDecoration());
        recyclerView.setAdapter(adapter);

        // The two requests start together with no ordering; records do not wait for channels
        // because the initial channelValue is already the all value.
        loadChannels();
        loadRecords(true);
    }

    @Override
    public void initConfig() {
        super.initConfig();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more pass false because they do not call showLoading.
        page = 1;
        loadRecords(false);
    }

    @Override
    public void onLoadMore() {
        // Advances the shared page counter before the request, so loadRecords fetches the next
        // page for the current channel.
        page++;
        loadRecords(false);
    }

    @Override
    public int getContentViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record_list;
    }
}
