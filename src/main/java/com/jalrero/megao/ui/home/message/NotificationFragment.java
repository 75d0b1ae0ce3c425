/*
 * Shows a paged, pull-to-refresh list of notices, fetched by one of two requests chosen from the
 * currentType argument, with a selection mode for batch mark-read and batch delete. Selected rows
 * are tracked as adapter indexes in checkedPositions. The mark-read and delete requests send
 * comma-joined IDs, but their success handlers walk that same index set to update or remove rows,
 * so the set must still match the adapter when a response arrives. Tapping a notice outside
 * selection mode fetches its detail, routes by its type and marks the row read. Several paths also
 * call updateUnreadState on a hosting ShopMessageActivity.
 */
package com.jalrero.megao.ui.home.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiShopNoticsBean;
import com.jalrero.megao.entity.msg.ApiShopNoticeListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.home.message.adapter.ShopNoticeAdapter;
import com.vit.arch.base.ui.VRefreshBaseF;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.dialog.MessageDialog;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 *
 * 列表
 */
public class NotificationFragment extends VRefreshBaseF {
    /* 页码 */
    private int page = 1;

    /**
     * Passed as the position for a batch delete; in selection mode confirmDelete works from the ID
     * string and does not use this value as an index.
     */
    public static final int BATCH_POSITION = -1;

    @BindView(R.id.recyclerview)
    RecyclerView mMsgRcy;

    @BindView(R.id.ll_edit_container)
    LinearLayout mEditContainerLl;

    @BindView(R.id.iv_edit_checkout)
    ImageView mEditCheckoutIv;

    @BindView(R.id.bt_edit_read)
    Button editRead;

    @BindView(R.id.bt_edit_delete)
    Button editDelete;

    @BindView(R.id.tv_edit_title)
    TextView editTitleTv;

    private ShopNoticeAdapter noticeAdapter;

    /**
     * Mirrors the select-all checkbox icon; flipped by the select-all toggle and recomputed by
     * updateSelectAllState.
     */
    private boolean allChecked;
    /**
     * True while selection mode is on; it changes what a row tap, a long press and both buttons of
     * the delete dialog do.
     */
    private boolean editMode;

    /**
     * Adapter indexes of the checked rows. A TreeSet iterates in ascending order, which
     * deleteNotices relies on when shifting later indexes down, and it collapses duplicates so a
     * row is never counted twice.
     */
    private Set<Integer> checkedPositions = new TreeSet<>();

    /**
     * 0 selects getShopNoticeList and 1 selects getNoticeList; any other value makes loadNotices
     * return without sending a request.
     */
    private int currentType;

    /**
     * Derives the select-all state from the rows' own check flags, not from checkedPositions,
     * stopping at the first unchecked row; an empty list therefore counts as all checked.
     */
    private void updateSelectAllState() {
        //如果列表里面未选中的没有了,就是已全选
        List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
        for (ApiShopNoticeListBean.ApiShopMsgItem item:list){
            if (!item.isCheckout()){
                mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                allChecked = false;
                return;
            }
        }
        allChecked = true;
        mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);

    }

    /**
     * The type goes into the arguments bundle, where initParams reads it back, so it is available
     * again if the fragment is recreated from its arguments.
     */
    public static NotificationFragment newInstance(int currentType){
        Bundle bundle = new Bundle();
        bundle.putInt("currentType",currentType);
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_edit_title, R.id.iv_edit_checkout, R.id.bt_edit_read, R.id.bt_edit_delete})
    public void onViewClick(View view) {
        List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
        switch (view.getId()) {
            case R.id.tv_edit_title:
            case R.id.iv_edit_checkout:
                // Cleared first so that select-all refills it with every index 0..size-1 and
                // deselect-all leaves it empty.
                checkedPositions.clear();
                if (allChecked) {
                    allChecked = false;
                    //没选满所有的
                    mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                } else {
                    //选满了所有的
                    allChecked = true;
                    mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                }

                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckout(allChecked);
                        if (allChecked) {
                            checkedPositions.add(i);
                        }
                    }
                }
                //刷新
                noticeAdapter.notifyDataSetChanged();

                break;
            case R.id.bt_edit_read:
                //标记为已读
                StringBuilder readBuilder = new StringBuilder();
                // Indexes come out in ascending order; for checked rows with IDs 7 and 9 the
                // builder holds "7,9," and the substring below drops the trailing comma to send
                // "7,9".
                for (int i : checkedPositions
                ) {
                    readBuilder.append(list.get(i).getId()).append(",");
                }

                String mRead = readBuilder.toString();

                if (!TextUtils.isEmpty(mRead)) {
                    markNoticesRead(mRead.substring(0, mRead.length() - 1));

                } else {
                    showToast("请选择要标记已读的公告");
                }
                break;
            case R.id.bt_edit_delete:
                //删除
                StringBuilder deleteBuilder = new StringBuilder();
                for (int i : checkedPositions
                ) {
                    deleteBuilder.append(list.get(i).getId()).append(",");
                }

                String mDeleteTxt = deleteBuilder.toString();

                if (!TextUtils.isEmpty(mDeleteTxt)) {
                    // The joined IDs go through the confirmation dialog; the rows themselves are
                    // removed only after the delete request succeeds.
                    confirmDelete(BATCH_POSITION, mDeleteTxt.substring(0, mDeleteTxt.length() - 1));
                } else {
                    showToast("请选择要删除的公告");
                }
                break;
        }
    }

    //标记已读
    private void markNoticesRead(String noticeIds) {
        // Sends the comma-joined IDs and hides the loading indicator on both outcomes. On success
        // the rows to update are taken from checkedPositions, not from noticeIds, so every caller
        // must fill that set with the same rows first.
        showLoading();
        ApiClient.getInstance().readShopNotices(noticeIds)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException ex) {
                        hideLoading();
                        super.handleApiError(ex);
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean data) {
                        hideLoading();
                        //处理所有已读的
                        List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
                        // Each checked row is unchecked and flagged read, then redrawn on its own
                        // rather than refreshing the whole list.
                        for (int i:checkedPositions){
                            list.get(i).setCheckout(false);
                            list.get(i).setIs_read(true);
                            noticeAdapter.notifyItemChanged(i);
                        }
                        //清除记录
                        checkedPositions.clear();
                        // The selection and the select-all icon are reset even though selection
                        // mode itself stays as it was.
                        allChecked = false;
                        mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                        if(getActivity() instanceof ShopMessageActivity) ((ShopMessageActivity)getActivity()).updateUnreadState(currentType, false);
                    }
                });

    }

    //删除通知
    private void deleteNotices(String ids) {
        // As with markNoticesRead, the request carries the IDs, but the success handler removes
        // exactly the rows listed in checkedPositions.
        showLoading();
        ApiClient.getInstance().deleteRecord(ids)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException ex) {
                        hideLoading();
                        super.handleApiError(ex);
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean data) {
                        hideLoading();
                        List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
                        // positions are visited in ascending order, so each removal shifts the later ones by one
                        int deleted = 0;
                        for (int i :checkedPositions){
                            // For checked positions {2, 5}: row 2 is removed first, the old row 5
                            // then sits at index 4, and 5 - 1 = 4 is removed next.
                            list.remove(i-deleted);
                            noticeAdapter.notifyItemRemoved(i-deleted);
                            deleted++;
                        }

                        checkedPositions.clear();
                        allChecked = false;
                        mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                        if(getActivity() instanceof ShopMessageActivity) ((ShopMessageActivity)getActivity()).updateUnreadState(currentType, false);
                    }
                });
    }

    //加载通知
    private void loadNotices(boolean was_init) {
        // The request is picked by currentType and reads page, so onRefresh and onLoadMore must
        // set page before calling.
        Observable<ApiShopNoticeListBean> observer = null;
        if (currentType == 0) {
            observer = ApiClient.getInstance().getShopNoticeList(page);
        } else if (currentType == 1) {
            observer = ApiClient.getInstance().getNoticeList(page);
        }

        if (observer == null) {
            return;
        }
        observer.subscribe(new ApiSubscriber<ApiShopNoticeListBean>() {
            @Override
            public void handleApiError(ApiException ex) {
                // On error the error state is shown and refresh and load-more are finished. A
                // failed later page is stepped back so it is requested again.
                super.handleApiError(ex);
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                finishLoadMore();
                showError();
            }

            @Override
            public void onSuccess(ApiShopNoticeListBean data) {
                finishRefresh();
                finishLoadMore();
                // A null body or list leaves the adapter unchanged, though refresh and load-more
                // have already been finished above.
                if (data != null && data.getList() != null) {
                    showNoticePage(data.getList());
                }

                // Only the first load from initView passes true and skips the host's unread
                // update; refreshes and load-more pass false.
                if (!was_init) {
                    if(getActivity() instanceof ShopMessageActivity) ((ShopMessageActivity)getActivity()).updateUnreadState(currentType, false);
                }
            }
        });
    }

    /**
     * Asks for confirmation before deleting. Outside selection mode only position is used, which
     * is how the long-press menu can pass an empty ID string. Inside selection mode only ids is
     * used, which is how the batch button can pass BATCH_POSITION.
     */
    private void confirmDelete(final int position, String ids) {
        new MessageDialog.MessageDialogBuilder(getActivity())
                .setMessage(StringUtils.localize("确定删除？"))
                .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int code) {
                        dialog.dismiss();
                        // Cancelling in selection mode drops the whole selection, not just this
                        // request, then recomputes the select-all icon.
                        if (editMode){
                            List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
                            for (int i:checkedPositions){
                                list.get(i).setCheckout(false);
                                noticeAdapter.notifyItemChanged(i);
                            }
                            checkedPositions.clear();
                            updateSelectAllState();
                        }
                    }
                })
                .addAction("确定", new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int code) {
                        dialog.dismiss();

                        // Outside selection mode the single row becomes the only checked position,
                        // so deleteNotices' success handler removes exactly that row.
                        if (!editMode) {
                            checkedPositions.clear();
                            checkedPositions.add(position);

                            deleteNotices(noticeAdapter.getData().get(position).getId());

                        } else {
                            deleteNotices(ids);
                        }
                    }
                }).show();
    }

    @Override
    public int getRefreshLayoutId() {
        // Both this and getContentContainerId return the same refresh layout id.
        return R.id.refreshlayout;
    }

    @Override
    public int getContentContainerId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_notice_refreshlayout_recylerview_layout;
    }

    @Override
    public void initParams() {
        // Read before initView, which the base calls first.
        super.initParams();
        Bundle bundle = getArguments();
        // getArguments must hold the bundle set by newInstance; a fragment created any other way
        // has no bundle to read here.
        currentType = bundle.getInt("currentType");

    }

    @Override
    public void initView() {
        mMsgRcy.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is created here, so the click handlers, setEditMode and every request
        // callback need initView to have run first.
        noticeAdapter = new ShopNoticeAdapter();
        mMsgRcy.setAdapter(noticeAdapter);

        // Only taps on the cl_content child are handled; position is the adapter index that gets
        // stored in checkedPositions.
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.cl_content:
                        ApiShopNoticeListBean.ApiShopMsgItem item = (ApiShopNoticeListBean.ApiShopMsgItem) adapter.getData().get(position);

                        if (editMode) {
                            // In selection mode a tap flips the row's flag and keeps
                            // checkedPositions in step with it, adding or removing this index,
                            // then recomputes select-all.
                            item.setCheckout(!item.isCheckout());
                            adapter.notifyItemChanged(position);

                            if (item.isCheckout()) {
                                checkedPositions.add(position);
                            }else{
                                checkedPositions.remove(position);
                            }

                            //刷新
                            updateSelectAllState();
                        } else {
                            //打开详情
                            openNotice(item.getId(), position);
                        }

                        break;
                }
            }
        });

        // The action menu opens only outside selection mode; returning false in selection mode
        // leaves the long press unconsumed.
        noticeAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editMode) {
                    showItemActions(position);
                    return true;
                }

                return false;
            }
        });

        // The loading status is shown before the first request, and this initial load passes true
        // so the host is not told about unread state.
        showStatus(0, "加载中...", false);
        loadNotices(true);
    }

    /*
     * 设置编辑模式
     * */
    public void setEditMode(boolean visiable) {
        // Public, and it touches bound views and the adapter, so it may only be called after
        // initView.
        mEditContainerLl.setVisibility(visiable ? View.VISIBLE : View.GONE);
        noticeAdapter.setCheckoutVisible(visiable);
        this.editMode = visiable;

        // Entering selection mode clears any selection and turns off pull-to-refresh, so the
        // stored indexes are not invalidated by a refresh replacing the rows.
        if (visiable) {
            checkedPositions.clear();
            allChecked = false;
            setRefreshEnable(false);
        } else {
            // Leaving selection mode unchecks the stored rows in the adapter. checkedPositions
            // itself stays filled until something clears it, such as the next entry or a later
            // read, delete or select-all.
            setRefreshEnable(true);
            //清除可能有选中项
            List<ApiShopNoticeListBean.ApiShopMsgItem> list = noticeAdapter.getData();
            if (list != null&&checkedPositions.size()>0) {
                for (int i : checkedPositions) {
                    list.get(i).setCheckout(false);
                    noticeAdapter.notifyItemChanged(i);
                }
            }
            mEditCheckoutIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);

        }
    }

    /*
     * 消息详情
     * */
    private void openNotice(String noticId, int position) {
        // Fetches the notice detail, then navigates by its type; the loading indicator is hidden
        // on both outcomes.
        showLoading();
        ApiClient.getInstance().getShopNotice(noticId)
                .subscribe(new ApiSubscriber<ApiShopNoticsBean>() {
                    @Override
                    public void handleApiError(ApiException ex) {
                        hideLoading();
                        super.handleApiError(ex);

                    }

                    @Override
                    public void onSuccess(ApiShopNoticsBean data) {
                        hideLoading();
                        // The title is used only as the page title for "tuwen" notices. Titles
                        // over 12 characters are cut to 12 plus "...", so a 15-character title
                        // shows its first 12 characters followed by "...".
                        String name = "";
                        if (data != null && data.getData() != null) {
                            name = data.getData().getTitle();
                            if(name!=null&&name.length()>12){
                                name = name.substring(0,12) + "...";
                            }
                        }
                        // 按通知类型跳转
                        switch (data != null && data.getData() != null && data.getData().getType() != null ? data.getData().getType() : "") {
                            case "single_goods":
                            case "new_goods":
                            case "rep_goods":
                            case "adjust_price_goods":
                                // These four goods notice types share one route: the goods detail
                                // page for goods_id.
                                RouteNavigator.getInstance()
                                        .openShopGoodsDetails(data.getData().getGoods_id());
                                break;
                            case "new_goods_list":
                                RouteNavigator.getInstance()
                                        .noOpP();
                                break;
                            case "rep_goods_list":
                                RouteNavigator.getInstance()
                                        .noOpS();
                                break;
                            case "adjust_price_goods_list":
                                RouteNavigator.getInstance()
                                        .noOpT();
                                break;
                            case "label_goods_list":
                                RouteNavigator.getInstance()
                                        .openShopGoodsFilterByNoticeId(data.getData().getId(), false, "");
                                break;

                            case "tuwen":
                                RouteNavigator.getInstance()
                                        .openWebviewType5WithTitle(data.getData().getContent(), name, false, "");
                                break;
                            case "link":
                                RouteNavigator.getInstance()
                                        .openWebviewUrl(data.getData().getLink());
                                break;
                            case "other_page":
                                RouteNavigator.getInstance()
                                        .openShopMainIndex(data.getData().getLink_shop_page_id(), "");
                                break;
                            case "no_rel":
                                showToast("此通知没有内容");
                                break;

                            case "jalrero_card":
                                RouteNavigator.getInstance()
                                        .openUserVipInfo();
                                break;
                            case "jalrero_credits":
                                RouteNavigator.getInstance()
                                        .openUserIntegralDetail();
                                break;
                            case "purchase_goods_payment":
                            case "purchase_goods_rejected":
                                RouteNavigator.getInstance().
                                        openAddcargoDetail(data.getData().getPurchase_apply_id());
                                break;
                            case "platform_un_bracket_goods":
                            case "adjust_sku_auto_un_bracket":
                            case "adjust_price_auto_un_bracket":
                            case "agency_shop_not_auth_un_bracket_goods":
                                // The un-shelf types pass 1 and the auto on-shelf type below
                                // passes 0 as the first argument of openAgencyGoodsList, both with
                                // the notice's goods_id.
                                RouteNavigator.getInstance()
                                        .openAgencyGoodsList(1, data.getData().getGoods_id());
                                break;
                            case "adjust_price_auto_on_bracket":
                                RouteNavigator.getInstance()
                                        .openAgencyGoodsList(0, data.getData().getGoods_id());
                                break;
                            case "today_rec_goods":
                                RouteNavigator.getInstance()
                                        .openShopGoodsFilterByNoticeId(data.getData().getId(), false, "今日推荐");
                                break;
                            case "goods_list":
                                RouteNavigator.getInstance()
                                        .openShopGoodsFilterByNoticeId(data.getData().getId(), false, "星辰优选");
                                break;

                            case "activity_area":
                                RouteNavigator.getInstance()
                                        .openShopGoodsFilterActivity(data.getData().getActivity_id(), false);
                                break;
                            case "full_reduction_area":
                                RouteNavigator.getInstance()
                                        .openFullReduction(data.getData().getFra_id(),false);
                                break;
                            case "warehouse_goods":
                                RouteNavigator.getInstance()
                                        .openCreateWarehouseSimple("",true,false);
                                break;

                            case "warehouse_goods_stock":
                                RouteNavigator.getInstance()
                                        .openYunDetail(data.getData().getWarehouse_goods_id());
                                break;
                        }

                        //标记已读
                        noticeAdapter.getData().get(position).setIs_read(true);
                        // The row is marked read locally after any successful detail fetch,
                        // "no_rel" included. position is the index captured at tap time, so the
                        // list must not have changed while the request was pending.
                        noticeAdapter.notifyItemChanged(position);
                        if(getActivity() instanceof ShopMessageActivity) ((ShopMessageActivity)getActivity()).updateUnreadState(currentType, false);
                    }
                });
    }

    /*
     * 展示列表内容
     * */
    private void showNoticePage(ApiShopNoticeListBean.Data data) {
        // On page 1 rows go through setNewData, and an empty first page shows the empty state. Later pages
        // go through l.
        if (page == 1) {
            if (data.getData().size() == 0) {
                noticeAdapter.setNewData(data.getData());
                showEmptyState(R.mipmap.ic_not_shop_notification, StringUtils.localize("目前没有消息"),false);
            } else {
                noticeAdapter.setNewData(data.getData());
                showContent();
            }
        } else {
            noticeAdapter.addData(data.getData());
        }

        // Load-more is switched off once the reported current page reaches the last page, for
        // example current 3 with last 3.
        if (data.getCurrent_page() >= data.getLast_page()) {
            setNoMoreData();
        }

        // Rows from a new page arrive unchecked, so in selection mode the select-all icon has to
        // be recomputed.
        if (editMode) {
            updateSelectAllState();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and showNoticePage then replaces all rows instead of
        // appending.
        page = 1;
        loadNotices(false);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and handleApiError steps it back if that page
        // fails.
        page++;
        loadNotices(false);
    }

    private void showItemActions(final int position) {
        // A menu of three actions: mark read, delete, copy.
        new BottomListDialog.BottomListBuilder(getActivity())
                .addItem("标记为已读", "read")
                .addItem("删除", "delete")
                .addItem("复制", "copy")
                .setOnSheetItemClickListener((dialog, itemView, which, tag) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        // The single row becomes the only checked position because markNoticesRead
                        // updates exactly the rows listed there.
                        checkedPositions.clear();
                        checkedPositions.add(position);
                        markNoticesRead(noticeAdapter.getData().get(position).getId());
                    } else if (which == 1) {
                        // An empty ID string is enough here, since outside selection mode
                        // confirmDelete deletes by position.
                        confirmDelete(position, "");
                    } else {
                        ApiShopNoticeListBean.ApiShopMsgItem item = noticeAdapter.getData().get(position);
                        // Copies the row's getAbstractA text to the clipboard.
                        ClipboardUtils.copyText(getActivity(), item.getAbstractA());
                        showToast("复制成功");
                    }
                })
                .build().show();
    }
}
