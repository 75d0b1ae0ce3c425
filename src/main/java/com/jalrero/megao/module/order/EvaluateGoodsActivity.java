/*
 * Lets the user write a review for one order line, attach up to three photos from the gallery or
 * the camera, and submit it. initData reads the "rec_id" and "goods_thumb" extras, shows the
 * thumbnail, and then sets up the text watcher, the picker config with its shared callback, and
 * the three-column photo grid. selectedImages backs the grid: it holds the chosen photos and,
 * while fewer than three are held, a trailing placeholder item. imagePaths holds only the real
 * photo paths, and its size decides which upload call submit uses. On success the screen posts 10
 * on EventBus and opens OrderCentreActivity with the extra id "3".
 */
package com.jalrero.megao.module.order;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiEvaluateGoodsBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价商品
 */

public class EvaluateGoodsActivity extends BaseActivity implements PermissionRequest.PermissionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sent as rec_id in the request. initData overwrites this default with the extra, which is
     * null if the intent lacks "rec_id".
     */
    private String recId = "";
    private String goodsThumb;
    /**
     * Holds the trimmed text of the input box. Submit is refused while it is empty.
     */
    private String comment = "";

    //相机
    private static final int REQUEST_CODE_CAMERA = 1000;
    //相册
    private static final int REQUEST_CODE_GALLERY = 1001;
    //配置
    private FunctionConfig.Builder galleryConfig;
    //回调监听
    private GalleryFinal.OnHanlderResultCallback galleryCallback;
    //适配器
    private RefundSdvAdapter refundAdapter;
    /**
     * Serves as the grid's data and as the preselection handed to the picker. The placeholder
     * stays last in it while photoLimitReached is false.
     */
    private List<PhotoInfo> selectedImages = new ArrayList<>();
    /**
     * Rebuilt on every picker result and holds only real photo paths. Its size, from 0 to 3,
     * selects the upload call.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * True once three photos are held and the placeholder has been removed from the grid.
     */
    private boolean photoLimitReached;
    /**
     * An empty PhotoInfo used as the add-photo placeholder. The same instance is appended each
     * time it has to reappear.
     */
    private final PhotoInfo addButtonItem = new PhotoInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_good;
    }

    @Override
    public void initData() {
    // getStringExtra returns null when the extra is missing.
    recId = getIntent().getStringExtra("rec_id");
        goodsThumb = getIntent().getStringExtra("goods_thumb");
        if (!StringUtils.isEmpty(goodsThumb)) {
            // The thumbnail is only loaded when a URL was passed, and it is requested at 150 by
            // 150.
            ImageLoader.getInstance().loadImageBySize(sdv, goodsThumb, String.valueOf(150), String.valueOf(150));
        }
        //评论内容
        initCommentWatcher();
        //相片选择
        initGalleryCallback();
        //照片选择列表
        initRecyclerView();
    }

    /**
     * 初始化相片列表
     */
    private void initRecyclerView() {
        // The grid starts with only the placeholder, so the first tap opens the picker.
        selectedImages.add(addButtonItem);
        refundAdapter = new RefundSdvAdapter(R.layout.rv_refund_item, selectedImages);
        // Three columns, one row for the three-photo maximum.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(refundAdapter);
        // The tap position is ignored, so tapping a photo or the placeholder both open the picker.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPhotoPicker();
            }
        });
    }

    /**
     * 显示相机选择
     */
    private void showPhotoPicker() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The current selection is pushed into the builder before each build so
                        // the picker opens with the earlier choices marked.
                        galleryConfig.setSelected(selectedImages);
                        FunctionConfig config = galleryConfig.build();
                        switch (index) {
                            case 0: // 打开相册
                                // The result comes back with REQUEST_CODE_GALLERY and takes the
                                // replace branch of the callback.
                                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, galleryCallback);
                                break;
                            case 1: // 拍照
                                // The camera is not opened here. A granted request with code 5000
                                // reaches onPermissionsGranted, which opens it.
                                PermissionRequest.with(EvaluateGoodsActivity.this)
                                        .rationale(getString(R.string.rationale_camera))
                                        .requestCode(5000)
                                        .permissions(new String[]{Manifest.permission.CAMERA})
                                        .request();
                                break;
                        }
                    }

                }).show();
    }

    /**
     * 初始化配置以及 回调
     */
    private void initGalleryCallback() {
        //配置工厂类
        if (galleryConfig == null) {
            // The builder is created once: at most three selections, no camera inside the gallery,
            // and preview enabled.
            galleryConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(3)
                    .setSelected(selectedImages)
                    .setEnableCamera(false)
                    .setEnablePreview(true);
        }
        // One callback serves both sources. The request code decides whether the result is
        // inserted (camera) or replaces the selection (gallery).
        galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null result leaves both lists and the grid unchanged.
                if (resultList != null) {
                    // A new list is created and then refilled from selectedImages in every branch
                    // below.
                    imagePaths = new ArrayList<>();
                    if (reqeustCode == REQUEST_CODE_CAMERA) {
                        // Insert just before the trailing placeholder, or at the end when there is
                        // none. Example: [A, +] has size 2,
                        // so the new photo goes at index 1, giving [A, B, +]. An empty list clamps
                        // to index 0.
                        int size = photoLimitReached ? selectedImages.size() : selectedImages.size() - 1;
                        if (size <= 0) {
                            size = 0;
                        }
                        selectedImages.add(size, resultList.get(0));
                        //判断添加的图片路径是否大于3
                        if (selectedImages.size() < 4) {
                            // The placeholder is still last, so the loop stops before it. Example:
                            // [A, B, +] has size 3, which gives paths A and B.
                            for (int i = 0; i < selectedImages.size() - 1; i++) {
                                imagePaths.add(selectedImages.get(i).getPhotoPath());
                            }
                            photoLimitReached = false;
                        } else {
                            // Example: [A, B, +] plus camera photo C becomes [A, B, C, +];
                            // removing the last item leaves three photos and no placeholder. If
                            // three were already held, the new photo was appended last and is the
                            // item removed.
                            selectedImages.remove(selectedImages.size() - 1);
                            for (PhotoInfo image : selectedImages) {
                                imagePaths.add(image.getPhotoPath());
                            }
                            photoLimitReached = true;
                        }
                    } else {
                        // The gallery result holds the full selection, since it was opened with
                        // the current one preselected, so it replaces the list instead of
                        // extending it.
                        selectedImages.clear();
                        selectedImages.addAll(resultList);
                        // Example: two results give paths A and B, and the grid becomes [A, B, +].
                        if (resultList.size() < 3) {
                            for (PhotoInfo selectedImage : selectedImages) {
                                imagePaths.add(selectedImage.getPhotoPath());
                            }
                            //显示添加按钮
                            selectedImages.add(addButtonItem);
                            photoLimitReached = false;
                        } else {
                            // Three results fill the grid, so no placeholder is added and the
                            // limit flag is set.
                            for (PhotoInfo selectedImage : selectedImages) {
                                imagePaths.add(selectedImage.getPhotoPath());
                            }
                            photoLimitReached = true;
                        }
                    }
                    // The grid is redrawn after either branch.
                    refundAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHanlderFailure(int reqeustCode, String errorMsg) {
                // On failure the error text is shown and both lists are left unchanged.
                showMessage(errorMsg);
            }
        };
    }

    //评论输入监听
    private void initCommentWatcher() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed on every edit, so input that is only whitespace counts as
                // empty at submit.
                comment = s.toString().trim();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.sdv, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The goods image is bound to this handler but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // The empty check runs before the loading indicator is shown, so a refused submit
                // leaves no spinner.
                if (StringUtils.isEmpty(comment)){
                    showToast(R.string.comment_empty);
                    return;
                }
                showLoading();
                // With no photo the plain endpoint is used, with one photo the single-path call is
                // used, and with two or three the list call is used.
                if (imagePaths.size() == 0) {
                    // The subscription is added to subscriptions from BaseActivity.
                    subscriptions.add(ApiWrapper.getInstance().upNoImgEvaluate(buildEvaluateParams())
                            .subscribe(new NetworkSubscriber<String>() {
                                @Override
                                public void onSuccess(String evaluateBean) {
                                    // Every success handler posts 10 on EventBus, hides loading
                                    // and opens the order centre with id "3".
                                    EventBus.getDefault().post(10);
                                    hideLoading();
                                    Intent intent = new Intent(EvaluateGoodsActivity.this, OrderCentreActivity.class);
                                    intent.putExtra("id","3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Each failure handler calls the base handling first and then
                                    // hides the loading indicator.
                                    super.onError(e);
                                    hideLoading();
                                }

                                @Override
                                public void onFail(RetrofitUtil.APIException e) {
                                    super.onFail(e);
                                    hideLoading();
                                }
                            }));
                } else if (imagePaths.size() == 1) {
                    // Only the single stored path is passed, together with the same encoded
                    // parameters.
                    subscriptions.add(ApiWrapper.getInstance().upOneEvaluate(imagePaths.get(0), buildEvaluateParams())
                            .subscribe(new NetworkSubscriber<String>() {
                                @Override
                                public void onSuccess(String evaluateBean) {
                                    EventBus.getDefault().post(10);
                                    hideLoading();
                                    Intent intent = new Intent(EvaluateGoodsActivity.this, OrderCentreActivity.class);
                                    intent.putExtra("id","3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onFail(RetrofitUtil.APIException e) {
                                    super.onFail(e);
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoading();
                                }

                            }));
                } else if (imagePaths.size() == 2) {
                    // Two and three photos both send the whole imagePaths list to upMoreEvaluate.
                    subscriptions.add(ApiWrapper.getInstance().upMoreEvaluate(imagePaths, buildEvaluateParams())
                            .subscribe(new NetworkSubscriber<String>() {
                                @Override
                                public void onSuccess(String evaluateBean) {
                                    EventBus.getDefault().post(10);
                                    hideLoading();
                                    Intent intent = new Intent(EvaluateGoodsActivity.this, OrderCentreActivity.class);
                                    intent.putExtra("id","3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoading();
                                }

                                @Override
                                public void onFail(RetrofitUtil.APIException e) {
                                    super.onFail(e);
                                    hideLoading();
                                }

                            }));
                } else if (imagePaths.size() == 3) {
                    subscriptions.add(ApiWrapper.getInstance().upMoreEvaluate(imagePaths, buildEvaluateParams())
                            .subscribe(new NetworkSubscriber<String>() {
                                @Override
                                public void onSuccess(String evaluateBean) {
                                    // Same effects as the other success handlers, except that the
                                    // order centre is started before loading is hidden and the
                                    // event is posted.
                                    Intent intent = new Intent(EvaluateGoodsActivity.this, OrderCentreActivity.class);
                                    intent.putExtra("id","3");
                                    startActivity(intent);
                                    hideLoading();
                                    EventBus.getDefault().post(10);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoading();

                                }

                                @Override
                                public void onFail(RetrofitUtil.APIException e) {
                                    super.onFail(e);
                                    hideLoading();
                                }

                            }));
                }
                break;
        }
    }

    /**
     * Nests one comment entry (comment and recId) and the token from MyApplication under type
     * "user_comment_add". It is built at submit time, so it carries the latest trimmed comment.
     */
    private String buildEvaluateParams() {
        ApiEvaluateGoodsBean evaluateBean = new ApiEvaluateGoodsBean();
        {
            evaluateBean.setType("user_comment_add");
            {
                ApiEvaluateGoodsBean.UserCommentAdd userCommentAdd = new ApiEvaluateGoodsBean.UserCommentAdd();
                {
                    ApiEvaluateGoodsBean.CommentList commentList = new ApiEvaluateGoodsBean.CommentList();
                    commentList.setComment(comment);
                    commentList.setRec_id(recId);
                    List<ApiEvaluateGoodsBean.CommentList> list = new ArrayList<>();
                    list.clear();
                    list.add(commentList);
                    userCommentAdd.setComment_list(list);
                }
                userCommentAdd.setToken(MyApplication.getToken());
                evaluateBean.setUser_comment_add(userCommentAdd);
            }
        }
        // The JSON from getGson() is passed first through UrlUtils.encode and then through
        // StringEncoder.encode, and that result is the parameter string sent.
        return StringEncoder.encode(UrlUtils.encode(getGson().toJson(evaluateBean)));
    }


    /**
     * 权限通过
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 5000, the camera request made in showPhotoPicker, is acted on.
        if (requestCode == 5000) {
            // The camera result returns with REQUEST_CODE_CAMERA and takes the insert branch of
            // the shared callback.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, galleryConfig.build(), galleryCallback);
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 5000:
                // When permission is denied, the camera rationale text is reused as the toast.
                showToast(R.string.rationale_camera);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "GoodsEvaluation" page start is paired with onPageEnd in onPause so analytics counts
        // the time the screen is visible.
        MobclickAgent.onPageStart("GoodsEvaluation");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsEvaluation");
        MobclickAgent.onPause(this);
    }
}
