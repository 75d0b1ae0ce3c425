/*
 * Shows a store's three template lists (default, platform and agency), lets the user switch the
 * active template, and animates folding of the platform and agency lists. initView wires the
 * adapters and their item-click listeners, then loadTemplates fetches one ApiStoreTemplateBean.
 * That bean is kept in templateBean and passed to all three adapters through applyTemplateData. A
 * tapped item goes through confirmUseTemplate to startUsingTemplate, and a successful switch
 * triggers a reload and posts an EventBus event. The animating flag and the two expanded flags are
 * shared between the click handler and the animator callbacks, so only one fold animation runs at
 * a time.
 */
package com.jalrero.megao.ui.mine.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.store.ApiStartUsingTemplateBean;
import com.jalrero.megao.entity.store.ApiStoreTemplateBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.store.adapter.StoreTemplateRvAdapter;
import com.jalrero.megao.widget.dialog.AdjustProportionDialog;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/store/templete")
public class AgencyStoreTemplateActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.rv_default)
    RecyclerView mDefaultTempRv;

    @BindView(R.id.rv_platform_temp)
    RecyclerView mPlatformTempRv;

    @BindView(R.id.rv_custom_temp)
    RecyclerView mCustomTempRv;

    @BindView(R.id.tv_platform_count)
    TextView mPlatformNumTv;

    @BindView(R.id.tv_custom_count)
    TextView mCustomNumTv;

    @BindView(R.id.iv_platform_indicator)
    ImageView mPlatformindicatorIv;

    @BindView(R.id.iv_custom_indicator)
    ImageView mCustomIndicatorIv;

    private StoreTemplateRvAdapter defaultTempAdapter;    // 默认模板适配器
    private StoreTemplateRvAdapter platformTempAdapter;   // 平台模板适配器
    private StoreTemplateRvAdapter customTempAdapter;     // 自定义模板适配器

    private ApiStoreTemplateBean templateBean;

    /**
     * Both heights stay 0 until the first successful load measures the lists. They are the target
     * heights used when a collapsed list is expanded again.
     */
    private int platformTempHeight; // 平台模板列表原始高度
    private int customTempHeight; // 自定义模板列表原始高度

    private int defaultProfitRatio;  // 默认利润比例（减去100后的值）
    private int customProfitRatio;   // 自定义利润比例（减去100后的值）
    private int tplProfitRatio; // 模板利润比例（减去100后的值）

    /** 平台模板是否展开 */
    private boolean platformExpanded = true;

    /** 自定义模板是否展开 */
    private boolean customExpanded = true;

    /** 动画执行中 */
    private boolean animating = false;

    /**
     * The two header rows share one animating guard, so a fold of either list blocks both headers
     * until it ends.
     */
    @OnClick({R.id.mll_platform,
              R.id.mll_custom,
              R.id.tv_explain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mll_platform:
                // A second tap while a fold is running is ignored. Otherwise a new animator would
                // start from a mid-way height and the expanded flag would flip out of step with
                // the screen. The flag is cleared only in the animator's end callback.
                if (animating) return;
                animating = true;
                togglePlatformList();
                break;

            case R.id.mll_custom:
                if (animating) return;
                animating = true;
                toggleCustomList();
                break;

            case R.id.tv_explain:
                showExplainDialog();
                break;
        }
    }

    /**
     * 收起列表
     */
    private void collapseList(RecyclerView rv) {
        // Starts from the list's current laid-out height, so the list shrinks from whatever size
        // it has to 0.
        ValueAnimator animator = createHeightAnimator(rv, rv.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The list is hidden only once its height reaches 0, so the shrink stays visible.
                // Resetting animating here re-enables both header clicks.
                rv.setVisibility(View.GONE);
                animating = false;
            }
        });
        animator.start();
    }

    /**
     * 展开列表
     */
    private void expandList(RecyclerView rv, int targetHeight) {
        // The list must be visible before the animation starts, or the height changes would not be
        // drawn. The layout height of 0 left by collapseList matches the start value.
        rv.setVisibility(View.VISIBLE);
        // targetHeight comes from the measurement after the first load. If a list is expanded
        // before that, the target is 0.
        ValueAnimator animator = createHeightAnimator(rv, 0, targetHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        animator.start();
    }

    /**
     * 高度动画
     */
    private ValueAnimator createHeightAnimator(RecyclerView rv, int start, int end) {
        // Each frame writes the animated integer into the layout params height and reassigns the
        // params so the list is laid out again. The last value stays as a fixed pixel height after
        // the animation ends.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = rv.getLayoutParams();
            lp.height = value;
            rv.setLayoutParams(lp);
        });
        // Both collapse and expand last 200 ms.
        animator.setDuration(200);
        return animator;
    }

    /**
     * 切换平台模板
     */
    private void togglePlatformList() {
        // The indicator image changes when the animation starts. The expanded flag flips at once
        // rather than at animation end, so while the list is still moving the flag already holds
        // the target state.
        if (platformExpanded) {
            mPlatformindicatorIv.setImageResource(R.drawable.ic_store_temp_expand);
            collapseList(mPlatformTempRv);
        } else {
            mPlatformindicatorIv.setImageResource(R.drawable.ic_store_temp_packup);
            expandList(mPlatformTempRv, platformTempHeight);
        }
        platformExpanded = !platformExpanded;
    }

    /**
     * 切换自定义模板
     */
    private void toggleCustomList() {

        // Follows the same scheme as togglePlatformList, using the agency list with its own flag
        // and stored height.
        if (customExpanded) {
            mCustomIndicatorIv.setImageResource(R.drawable.ic_store_temp_expand);
            collapseList(mCustomTempRv);
        } else {
            mCustomIndicatorIv.setImageResource(R.drawable.ic_store_temp_packup);
            expandList(mCustomTempRv, customTempHeight);
        }
        customExpanded = !customExpanded;
    }

    @Override
    public int getStatusLayoutId() {
        return R.id.nsl_root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_temp;
    }

    @Override
    public void initView() {
        // 初始化TopBar
        mTopBar.setTitle(StringUtils.localize("店铺模板"));
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 1. 创建3个适配器（默认模板、平台模板、自定义模板）
        platformTempAdapter = new StoreTemplateRvAdapter(false, true, -1);
        customTempAdapter = new StoreTemplateRvAdapter(false, false, -1);
        // Only the default list's adapter gets a real top margin: 15 dp converted to pixels for
        // this screen. The other two pass -1 as the third argument.
        int defaultMarginTop = ScreenUtil.dp2px(this, 15);
        defaultTempAdapter = new StoreTemplateRvAdapter(true, false, defaultMarginTop);

        mDefaultTempRv.setLayoutManager(new LinearLayoutManager(this));
        mPlatformTempRv.setLayoutManager(new LinearLayoutManager(this));
        mCustomTempRv.setLayoutManager(new LinearLayoutManager(this));

        // 2. 配置RecyclerView
        mDefaultTempRv.setAdapter(defaultTempAdapter);
        mPlatformTempRv.setAdapter(platformTempAdapter);
        mCustomTempRv.setAdapter(customTempAdapter);

        // 3. 监听默认模板点击
        defaultTempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // position indexes the same default option list that applyTemplateData hands to this
            // adapter, so the tapped row's value is sent. Rows exist only after a load has set
            // templateBean.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 启用默认模板
                confirmUseTemplate("default", templateBean.getData().getOption().getDefault().get(position).getValue());
            }
        });


        // 4. 监听平台模板点击
        platformTempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Platform templates are sent with type platform, which goes through the
                // confirmation dialog before the request.
                confirmUseTemplate("platform", templateBean.getData().getOption().getPlatform().get(position).getValue()); // 开始使用模板
            }
        });

        // 5. 监听自定义模板点击
        customTempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Agency templates use type agency, which confirmUseTemplate sends at once without
                // a confirmation dialog.
                confirmUseTemplate("agency", templateBean.getData().getOption().getAgency().get(position).getValue());
            }
        });

        // On this first load the page shows its loading state, and a failure shows the error
        // state. On success the list counts and heights are filled in.
        loadTemplates(false, false);
    }

    /**
     * 获取模板信息
     */
    private void loadTemplates(boolean isRefresh, boolean refreshWithData) {
        // There are three modes. (false, false) is the first load and uses the page loading state.
        // (true, true) is a refresh with a loading dialog, used after a template switch or when
        // the ratio dialog finds no data. (true, false) is a silent refresh after saving the
        // profit ratio.
        if (isRefresh) {
            if (refreshWithData) {
                showLoadingDialog();
            }
        } else {
            showLoading();
        }
        ApiClient.getInstance().getStoreTemplate().subscribe(new ApiSubscriber<ApiStoreTemplateBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // On a refresh the shown content stays and only the dialog is dismissed. Only the
                // first load replaces the page with the error state.
                super.handleApiError(e);
                if (isRefresh) {
                    dismissLoadingDialog();
                } else {
                    showError();
                }
            }

            @Override
            public void onSuccess(ApiStoreTemplateBean templateGaoBean) {
                if (templateGaoBean != null) {
                    // The bean is stored before the adapters are filled, so the click listeners
                    // and the ratio dialog read the same data the lists display.
                    templateBean = templateGaoBean;
                    applyTemplateData(templateGaoBean);
                    if (isRefresh) {
                        if (refreshWithData){
                            dismissLoadingDialog();
                        }
                    } else {
                        showContent();
                    }
                    // Counts and heights are set only on the first load. Later refreshes leave the
                    // count labels and the animation target heights at their first values, even if
                    // the list sizes change.
                    if (!isRefresh) {
                        // 初始化数量
                        mPlatformNumTv.setText(templateGaoBean.getData().getOption().getPlatform().size() + "个");
                        mCustomNumTv.setText(templateGaoBean.getData().getOption().getAgency().size() + "个");

                        // 计算高度
                        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        // 计算RecyclerView原始高度，为高度动画提供准确值
                        mPlatformTempRv.measure(spec, spec);
                        // Measuring with an UNSPECIFIED spec of size 0 lets each list report its
                        // full content height rather than a height clipped by its parent. For
                        // example, three rows of 80 px give 240.
                        platformTempHeight = mPlatformTempRv.getMeasuredHeight();

                        mCustomTempRv.measure(spec, spec);
                        customTempHeight = mCustomTempRv.getMeasuredHeight();
                    }

                } else {
                    // A null body shows the empty state even during a refresh, replacing the lists
                    // already on screen.
                    if (isRefresh && refreshWithData) {
                        dismissLoadingDialog();
                    }
                    showEmpty(R.drawable.ic_order_empty, "暂无数据", false);
                }
            }
        });
    }

    private void applyTemplateData(ApiStoreTemplateBean templateGaoBean) {

        // Each server ratio is stored less 100, so 120 becomes 20 and 100 becomes 0. The adjust
        // dialog receives these reduced values.
        defaultProfitRatio = templateGaoBean.getData().getDefault_profit_ratio() - 100;
        customProfitRatio = templateGaoBean.getData().getCustom_profit_ratio() - 100;
        tplProfitRatio = templateGaoBean.getData().getTpl_profit_ratio() - 100;

        // 填充数据

        ApiStoreTemplateBean.CommFeild selectedValue = templateGaoBean.getData().getSelected();

        // All three lists receive tplProfitRatio and the same selected value. The default and
        // custom ratios are kept only for the adjust dialog.
        defaultTempAdapter.setTemplateData(selectedValue, templateGaoBean.getData().getOption().getDefault(), tplProfitRatio);
        platformTempAdapter.setTemplateData(selectedValue,templateGaoBean.getData().getOption().getPlatform(), tplProfitRatio);
        customTempAdapter.setTemplateData(selectedValue,templateGaoBean.getData().getOption().getAgency(), tplProfitRatio);
    }

    /**
     * notInStoreCount is the positive count found by startUsingTemplate. Choosing to add repeats
     * the agency request with confirm set to true, which skips the count check and goes straight
     * to reloading.
     */
    private void showAddGoodsDialog(String type, String id, String notInStoreCount) {
        new MessageDialog.MessageDialogBuilder(this)
                .setTitle(StringUtils.localize("是否添加商品到该模板？"))
                .setMessage(StringUtils.localize("该店铺模板中包含" + notInStoreCount + "件未添加的商品。"))
                .addAction(StringUtils.localize("暂不添加"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("立即添加", new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        startUsingTemplate(type, id, true);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void confirmUseTemplate(final String types, final String id) {
        // Agency templates skip the confirmation dialog. They are first sent with confirm false so
        // the response can report goods not yet added.
        if ("agency".equals(types)) {
            startUsingTemplate(types, id, false);
            return;
        }
        new MessageDialog.MessageDialogBuilder(this)
                .setTitle(StringUtils.localize("是否启用该模板？"))
                .setMessage(StringUtils.localize("启用平台提供的默认模板后，不可对默认模板进行修改，店铺样式、店铺销售商品和分类将按照平台提供的模板进行展示。"))
                .addAction(StringUtils.localize("暂不启用"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("立即启用", new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        startUsingTemplate(types, id, false);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 弹出调整利润比例对话框
    private void showAdjustProportionDialog() {
        // Without loaded data the dialog is not shown. Instead a refresh with a loading dialog
        // starts, and the user has to open the dialog again once it completes.
        if (templateBean == null) {
            loadTemplates(true, true);
            showToast("数据请求中,请稍候...");
            return;
        }
        // The dialog starts from the reduced ratios and the server's default flag. On confirm, the
        // chosen value and radio state go to saveProfitRatio.
        new AdjustProportionDialog(defaultProfitRatio, customProfitRatio, templateBean.getData().getIs_profit_default()).setOnProportionListener(new AdjustProportionDialog.OnProportionListener() {
            @Override
            public void onConfirm(AdjustProportionDialog dialog, int defaultVal, boolean isDefaultRadio) {
                dialog.dismiss();
                saveProfitRatio(defaultVal, isDefaultRadio);
            }

            @Override
            public void onCancel(AdjustProportionDialog dialog) {
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), TAG);
    }

    private void startUsingTemplate(final String types, final String id, boolean confirm) {
        showLoadingDialog();
        ApiClient.getInstance().startTemplate(types, id, confirm).subscribe(new ApiSubscriber<ApiStartUsingTemplateBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ApiStartUsingTemplateBean templateStartBean) {
                dismissLoadingDialog();
                // Only the first agency request (confirm false) checks the count. A count such as
                // "3" opens the add-goods dialog and returns before reloading. An empty or zero
                // count, or any non-agency type, falls through to the reload.
                if ("agency".equals(types)) {
                    if (!confirm) {
                        String count = templateStartBean.getData().getCount_no_add_goods();
                        int goodCount = 0;
                        if (!TextUtils.isEmpty(count)) {
                            if (Integer.parseInt(count) > 0) {
                                goodCount = Integer.parseInt(count);
                            }
                        }
                        if (goodCount > 0) {
                            showAddGoodsDialog(types, id, String.valueOf(goodCount));
                            return;
                        }
                    }
                }
                // The reload uses a loading dialog so the adapters show the newly selected
                // template. The posted event tells other subscribers that a switch was made.
                loadTemplates(true, true);
                showToast("切换成功");
                EventBus.getDefault().post(new ParamHolders.SubmitEvent());
            }
        });
    }

    // 保存利润比例
    private void saveProfitRatio(final int defaultRatio, final boolean isDefaultRadio) {
        // isDefaultRadio is sent as 1 or 0. On success the templates reload without a dialog to
        // pick up the new ratios. On error the server message is shown only when it is non-empty.
        showLoadingDialog();
        ApiRepository.getInstance()
                .updateProfitDefault(defaultRatio, isDefaultRadio ? 1 : 0)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException error) {
                        dismissLoadingDialog();
                        if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                            showToast(error.getError_msg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean baseBean) {
                        dismissLoadingDialog();
                        loadTemplates(true, false);
                    }
                });
    }

    /**
     * 显示弹窗
     */
    private void showExplainDialog() {
        // Shows fixed explanatory text about how profit is calculated. Confirming only closes the
        // dialog.
        new ExplainDialog("选择平台模板利润比例说明", "启用平台店铺模板和新版默认模板:\n" +
         "1.如果商品未加入自己货架上架，店铺商品售价会跟着平台的成本价变动而变动，利润＝商品成本价x商品利润比例；\n" +
          "2.如果商品已经加入自己货架且上架，该商品在店铺内的售价为货架上自己设置的售价，利润＝商品设置的售价-商品成本价").setOnConfirmListener(dialog -> {
                dialog.dismiss();

        }).show(getSupportFragmentManager(), TAG);
    }
}
