/*
 * Shows the paged list of sender names with delete, edit and enable-toggle actions, plus an add
 * row whose state reflects how many more names can be added. initViews sets up the RecyclerView
 * and its adapter callbacks, then asks SenderListPresenter for page 1. The presenter answers
 * through the SenderNameListView methods, which fill or append to the adapter, switch to the empty
 * image, or enable or disable the add row. Pull-to-refresh, a successful return from the editor
 * and onDataChanged each reset the inherited page counter to 1 and reload, while load-more
 * advances the counter.
 */
package com.jalrero.megao.ui.mine.editsender.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.editsender.adapter.SenderListAdapter;
import com.jalrero.megao.ui.mine.editsender.presenter.SenderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * 寄件人名称列表
 */
@Route(path = "/sender/list")
public class SenderNameListActivity extends MvpRefreshActivity<SenderListPresenter> implements SenderNameListView {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.iv_empty)
    ImageView emptyIv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_indicator)
    ImageView addIndicatorIv;
    @BindView(R.id.tv_add_indicator)
    TextView addIndicatorTv;
    @BindView(R.id.ll_add_sender)
    View addSenderV;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * 0xA5 is 165. onActivityResult refreshes the list only for results that come back with this
     * code.
     */
    public static final int REQUEST_ADD_SENDER = 0xA5;
    private SenderListAdapter senderAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sender_name_list;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request is made. For example, after page 1 has loaded
        // this requests page 2, and showSenderList then appends the rows instead of replacing
        // them.
        page++;
        presenter.loadSenderList(page, false);

    }



    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize("寄件人名称"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and rows appear once showSenderList passes page 1.
        senderAdapter = new SenderListAdapter(this, null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10dp of space above every row, including the first one.
                outRect.top = DensityUtil.dp2px(10);
            }
        });
        senderAdapter.setOnChildItemClickListener(new SenderListAdapter.OnChildItemClickListener() {
            @Override
            public void onDeleteClick(String senderId, int position) {
                showDeleteDialog(senderId,position);
            }

            @Override
            public void onEditClick(ApiSenderNameListBean.Data item, int position) {
                //跳转编辑寄件人页面
                RouteNavigator.getInstance().openEditSender(SenderNameListActivity.this, AddOrEditSenderNameActivity.TYPE_EDIT, item);
            }

            @Override
            public void onItemClick(ApiSenderNameListBean.Data item, int position) {
                // The toggle goes through the presenter with the row's position, and any update to
                // the list is left to the presenter's reply.
                presenter.toggleSenderEnable(item, position);
            }
        });
        recyclerView.setAdapter(senderAdapter);

        // The first load is the only call that passes true. Refresh, load-more and data-change
        // reloads all pass false.
        presenter.loadSenderList(page, true);

    }

    private void showDeleteDialog(String senderId,int position) {
        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(StringUtils.localize("是否删除该寄件人名称"))
                .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int row) {
                        dialog.dismiss();
                    }
                }).addAction(StringUtils.localize("删除"), new DialogButton.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog dialog, int row) {
                dialog.dismiss();
                // Passes the row count from before the removal, together with the id and position
                // of the row being deleted.
                presenter.deleteSender(senderId,position, senderAdapter.items.size());

            }
        }).show();
    }

    @Override
    protected SenderListPresenter createPresenter() {
        return new SenderListPresenter(this);
    }


    /**
     * Reloads from page 1 and posts SubmitEvent so other subscribers refresh.
     */
    @Override
    public void onDataChanged(int currentSenderAmount) {
        // Resetting page to 1 makes showSenderList replace the adapter data instead of appending
        // to it.
        page = 1;
        presenter.loadSenderList(page, false);
        //提醒其它依赖该数据的地方刷新
        org.greenrobot.eventbus.EventBus.getDefault().post(new ParamHolders.SubmitEvent());
    }

    @Override
    public void clearList() {
        senderAdapter.setData(null);
    }

    @Override
    public void showEmpty() {
        // Hides the whole refresh layout, so pull-to-refresh is unavailable until showSenderList
        // for page 1 makes the layout visible again.
        emptyIv.setVisibility(View.VISIBLE);
        refreshlayout.setVisibility(View.GONE);
        // Re-enables the add row and shows 10 as the count.
        showAddHint(10);
    }


    @Override
    public void showAddLimitReached() {
        // A disabled row no longer passes taps to onClickView, so the editor cannot be opened from
        // it.
        addSenderV.setEnabled(false);
        addIndicatorIv.setImageResource(R.mipmap.ic_dark_add_btn);
        addIndicatorTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        addIndicatorTv.setText(StringUtils.localize("还可以添加0个"));
    }

    @Override
    public void onSenderRemoved(int i) {
        // The position must be the row's adapter position at the time of the delete. The presenter
        // then receives the reduced count.
        senderAdapter.removeItem(i);
        presenter.updatePageBar(senderAdapter.items.size());

    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadSenderList(page, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the editor without saving, leaves the list
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_SENDER) {
            onRefresh();

        }
    }

    @OnClick({R.id.ll_add_sender})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.ll_add_sender) {
            // No item is passed for a new sender.
            RouteNavigator.getInstance().openEditSender(this, AddOrEditSenderNameActivity.TYPE_ADD, null);
        }
    }

    @Override
    public void showAddHint(int remaining) {
        addSenderV.setEnabled(true);
        addIndicatorIv.setImageResource(R.mipmap.ic_red_add_btn);
        addIndicatorTv.setTextColor(ContextCompat.getColor(this, R.color.color_F9243C));
        // For remaining equal to 3, the text becomes the localized form of "还可以添加3个".
        addIndicatorTv.setText(StringUtils.localize("还可以添加" + remaining + "个"));
    }

    @Override
    public void showSenderList(List<ApiSenderNameListBean.Data> senderList) {
        // page is the inherited counter set before each request, so this branch assumes each reply
        // belongs to the page most recently requested.
        if (page == 1) {
            emptyIv.setVisibility(View.GONE);
            refreshlayout.setVisibility(View.VISIBLE);
            senderAdapter.setData(senderList);
        } else {
            senderAdapter.addData(senderList);
        }
    }



}
