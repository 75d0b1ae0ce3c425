/*
 * Runs the screen for writing a diary post. The user picks up to 9 photos, writes text, chooses
 * public or private, and submits the post, optionally linked to a goods item. Photos come from
 * three sources: a horizontal strip of scanned device photos, a camera shot added to the front of
 * that strip, or a multi-select gallery whose result replaces the selection. The strip adapter and
 * the selected-grid adapter share PhotoInfo objects. Each selection change ends in
 * updateSelectedCount, which keeps the strip's highlighted set and the counter in step.
 * submitDiary sends the selected photo paths and form fields through ApiWrapper.
 */
package com.jalrero.megao.module.fashion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.fashion.adapter.GalleryAdapter;
import com.jalrero.megao.module.fashion.photo.PhotoScanner;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFashionDiaryActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * Request code passed to GalleryFinal and echoed back to imageSelectListener, which branches
     * on it to tell a camera shot from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 1000;

    private static final int REQUEST_GALLERY = 1001;

    /**
     * Upper bound on the photo strip length: appendGalleryItems cuts the scan result to this many,
     * and a new camera shot pushes out the last strip item.
     */
    private static final int MAX_GALLERY_SIZE = 10;

    /**
     * Cap on selected photos, checked in toggleSelection and passed to the multi-select gallery;
     * the counter text in updateSelectedCount writes the same 9 literally.
     */
    private static final int MAX_SELECTED_SIZE = 9;

    @BindView(R.id.rg_status)
    RadioGroup rgStatus;

    @BindView(R.id.rb_public)
    RadioButton rbPublic;

    @BindView(R.id.rb_private)
    RadioButton rbPrivate;

    @BindView(R.id.tv_public)
    TextView tvPublic;

    @BindView(R.id.tv_private)
    TextView tvPrivate;

    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;

    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;

    @BindView(R.id.tv_goods)
    TextView tvGoods;

    GalleryAdapter galleryAdapter;

    //已选图片列表
    GalleryAdapter selectedAdapter;

    //已选图片义字
    @BindView(R.id.txt_selected_num)
    TextView txtSelectedNum;

    /**
     * Visibility value sent as data[is_public]: "1" for public, "0" for private, set by the
     * RadioGroup listener in initViews.
     */
    private String publicStatus = "1";

    /**
     * Linked goods item, null unless a goods_id extra was passed or a GoodSelectedEvent arrived;
     * its id, and its log id when positive, go into the submit parameters.
     */
    private RxGoodBean goods;

    /**
     * Shared result handler for camera and gallery. A camera shot is inserted at the front of the
     * strip and selected. A gallery pick replaces the whole selection, because the gallery was
     * opened with the current selection preset.
     */
    private GalleryFinal.OnHanlderResultCallback imageSelectListener = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Null or empty results return early, so cancelling leaves the strip and selection
            // untouched.
            if (resultList == null || resultList.size() <= 0) return;
            switch (reqeustCode) {
                case REQUEST_CAMERA:
                    galleryAdapter.addData(0, resultList.get(0));
                    // Example: with 10 photos in the strip, inserting the shot makes 11, so the
                    // item at index 10 is removed and the strip stays at 10.
                    if (galleryAdapter.getData().size() > MAX_GALLERY_SIZE) {
                        galleryAdapter.remove(galleryAdapter.getData().size() - 1);
                    }
                    //拍照后，默认选中第一张照片
                    toggleSelection(0);
                    break;
                case REQUEST_GALLERY:
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, then refreshed; updateSelectedCount then syncs the strip highlight
                    // and counter.
                    selectedAdapter.getData().clear();
                    selectedAdapter.getData().addAll(resultList);
                    selectedAdapter.notifyDataSetChanged();
                    updateSelectedCount();
                    break;
            }
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String ermsg) {
            showToast(ermsg);
        }
    };

    @Override
    protected int getLayoutId() {
        // A goods object is created only when goods_id is present; goods_name is set only if that
        // extra exists too.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("goods_id") != null) {
            goods = new RxGoodBean();
            goods.setGoods_id(bundle.getString("goods_id"));
            if (bundle.getString("goods_name") != null) {
                goods.setGoods_name(bundle.getString("goods_name"));
            }

        }
        return R.layout.activity_add_fashion_diary;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        registerEventBus();
        // The goods name is shown only when both goods and its name are non-empty.
        if (!EmptyUtils.isEmpty(goods) && !EmptyUtils.isEmpty(goods.getGoods_name())) {
            tvGoods.setText(goods.getGoods_name());
        }
        // This listener only updates label colors and publicStatus. Taps on the tv_public and
        // tv_private labels also end up here, because onClick checks the matching radio button.
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_public) {
                    tvPublic.setTextColor(Color.parseColor("#333333"));
                    tvPrivate.setTextColor(Color.parseColor("#999999"));
                    publicStatus = "1";
                } else if (checkedId == R.id.rb_private) {
                    tvPublic.setTextColor(Color.parseColor("#999999"));
                    tvPrivate.setTextColor(Color.parseColor("#333333"));
                    publicStatus = "0";
                }
            }
        });
        // Checking after the listener is attached fires it once, so the colors and publicStatus
        // "1" are set from the start.
        rbPublic.setChecked(true);
        //edittext 滚动
        edtContent.setOnTouchListener((v, event) -> {
            if (canScroll(edtContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }

            return false;
        });

        rvGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        rvGallery.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleSelection(position);
            }
        });

        // The camera button is added as a header rather than as data, so it never counts toward
        // the 10-photo strip.
        addCameraHeader();

        // Selected photos show in a 4-column grid, and tapping one removes it from the selection.
        rvSelected.setLayoutManager(new GridLayoutManager(this, 4));
        selectedAdapter = new GalleryAdapter(R.layout.item_addfashionlog_sellected);
        rvSelected.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedAdapter.getData()
                        .remove(position);
                selectedAdapter.notifyDataSetChanged();
                updateSelectedCount();
            }
        });
        //添加拖动删除事件
        ItemTouchHelper sellectTouchHelper = new ItemTouchHelper(dragCallback);
        sellectTouchHelper.attachToRecyclerView(rvSelected);
        showLoadingDialog();
        loadGalleryImages();
    }

    private void addCameraHeader() {
        // Uses the same item layout as the strip photos, so the camera button matches their size.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_addfashionlog_gallery, null);
        SimpleDraweeView image = headerView.findViewById(R.id.image);
        image.setImageResource(R.drawable.btn_camera);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests camera permission with code 5000; the camera opens only from
                // onPermissionsGranted when that code comes back.
                PermissionRequest.with(AddFashionDiaryActivity.this).rationale(getString(R.string.rationale_camera)).requestCode(5000).permissions(new String[]{Manifest.permission.CAMERA}).request();
            }
        });
        galleryAdapter.addHeaderView(headerView, 0, 0);
    }

    /**
     * Toggles the strip photo at position in the selection. If it is already selected it is
     * removed; otherwise it is added at the front. Membership relies on PhotoInfo equality through
     * contains and lastIndexOf. Adding is refused with a toast once 9 are selected, while removing
     * always works.
     */
    private void toggleSelection(int position) {
        PhotoInfo imageInfo = galleryAdapter.getData()
                .get(position);
        List<PhotoInfo> selectedList = selectedAdapter.getData();

        if (selectedList.contains(imageInfo)) {
            selectedAdapter.remove(selectedList.lastIndexOf(imageInfo));
        } else {
            if (selectedList.size() >= MAX_SELECTED_SIZE) {
                ToastUtils.showShort("最多只能选择9张图片");
                return;
            }
            selectedAdapter.addData(0, imageInfo);
        }
        updateSelectedCount();
    }

    /**
     * Hands the selection to the strip adapter for highlighting, refreshes the n/9 counter and
     * scrolls the grid to position 0, where new picks are inserted.
     */
    private void updateSelectedCount() {
        galleryAdapter.setSelectedList(selectedAdapter.getData());
        txtSelectedNum.setText(String.format(Locale.CHINA, "已选图片（%d/9）", selectedAdapter.getData()
                .size()));
        rvSelected.getLayoutManager()
                .scrollToPosition(0);
    }

    /**
     * Caps the incoming list at MAX_GALLERY_SIZE; for example, 25 scanned photos add only items 0
     * to 9, taken as a subList view of itemList.
     */
    public void appendGalleryItems(List<PhotoInfo> itemList) {
        List<PhotoInfo> trimedList = itemList;
        if (itemList.size() > MAX_GALLERY_SIZE) {
            trimedList = itemList.subList(0, MAX_GALLERY_SIZE);
        }

        galleryAdapter.addData(trimedList);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(view, ev)) {
                KeyboardUtils2.hideSoftInput(view.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.txt_gallery, R.id.rl_link, R.id.tv_public, R.id.tv_private, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.txt_gallery:
                // Opens the gallery with the current selection preset and a cap of 9; the result
                // replaces the selection in imageSelectListener.
                GalleryFinal.openGalleryMuti(REQUEST_GALLERY, new FunctionConfig.Builder()
                        .setMutiSelectMaxSize(MAX_SELECTED_SIZE)
                        .setSelected(selectedAdapter.getData())
                        .build(), imageSelectListener);
                break;
            case R.id.rl_link:
                Navigator.openLink(this);
                break;
            case R.id.tv_public:
                // Checking the radio button lets the RadioGroup listener update colors and
                // publicStatus.
                rbPublic.setChecked(true);

                break;
            case R.id.tv_private:

                rbPrivate.setChecked(true);
                break;
            case R.id.tv_submit:
                submitDiary();
                break;
            default:
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 5000) {
            // Preview is enabled for the captured shot; the result returns to imageSelectListener
            // under REQUEST_CAMERA.
            FunctionConfig config = new FunctionConfig.Builder().setEnablePreview(true).build();
            GalleryFinal.openCamera(REQUEST_CAMERA, config, imageSelectListener);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 5000) {
            showToast(R.string.rationale_camera);
        }
    }

    private void loadGalleryImages() {
        // PhotoScanner.scan runs on an IO thread and its list is handled on the main thread;
        // bindToLifecycle ties the subscription to this screen's lifecycle.
        Observable.create((ObservableOnSubscribe<List<PhotoInfo>>) emitter -> {
            emitter.onNext(PhotoScanner.scan(AddFashionDiaryActivity.this));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<PhotoInfo>> bindToLifecycle())
                .subscribe((Consumer<List<PhotoInfo>>) list -> {
                    appendGalleryItems(list);
                    // An optional "index" extra preselects that strip image. It is accepted only
                    // within the loaded strip. The loading dialog shown in initViews is closed only here.
                    if (getIntent().getExtras() != null) {
                        int index = getIntent().getIntExtra("index", -1);
                        if (index >= 0 && index < galleryAdapter.getData().size()) {
                            toggleSelection(index);
                        }
                    }
                    dismissLoadingDialog();
                });

    }

    /**
     * Compares the laid-out text height with the visible area inside the compound paddings.
     * Example: text 500px tall in a 300px area gives a difference of 200. At scrollY 0 it returns
     * true (0 < 199), and at scrollY 199 it returns true (above 0). A difference of 0 means the
     * text fits exactly, so it returns false.
     */
    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout()
                .getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void submitDiary() {
        String content = this.edtContent.getText()
                .toString();
        // A post is rejected only when both the text and the photos are empty; a photo-only post
        // is sent with a single-space content.
        if (EmptyUtils.isEmpty(content) && EmptyUtils.isEmpty(selectedAdapter.getData())) {
            // 验证空
            ToastUtils.showShort("请输入完善的日志内容");
            return;
        } else if (EmptyUtils.isEmpty(content)) {
            content = " ";
        }

        showLoadingDialog();

        // Photo paths follow the grid order, which dragging in dragCallback can change.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < selectedAdapter.getData()
                .size(); i++) {
            imgs.add(selectedAdapter.getData()
                    .get(i)
                    .getPhotoPath());
        }
        Map<String, String> params = new HashMap<>();
        params.put("data[is_public]", publicStatus);
        params.put("data[content]", content);
        // goods_id is sent whenever goods is set, and log_id only when it is positive.
        if (!EmptyUtils.isEmpty(goods)) {
            params.put("data[goods_id]", goods.getGoods_id());

            if (goods.getLog_id() > 0) {
                params.put("data[log_id]", goods.getLog_id() + "");
            }
        }

        // On success the user is sent to the diary list and this screen closes; on failure the
        // base subscriber's handling runs first, then a toast is shown and the dialog is closed.
        ApiWrapper.getInstance()
                .getAddStyleDiaryData(this, imgs, params)
                .compose(this.<Object> bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object t) {
                        ToastUtils.showShort("发布成功");
                        dismissLoadingDialog();
                        Navigator.openMyDiary(AddFashionDiaryActivity.this);
                        onBackPressed();

                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        ToastUtils.showShort("发布失败");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Allows dragging and swiping in all four directions on the selected-photo grid.
     */
    private ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Adjacent swaps shift every item between the two positions by one instead of swapping
            // only the ends. Example: moving 0 to 3 in [A,B,C,D] gives [B,C,D,A].
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // move item in `fromPos` to `toPos` in adapter.
            if (fromPos < toPos) {//分别把中间所有的item的位置重新交换
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(selectedAdapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(selectedAdapter.getData(), i, i - 1);
                }
            }
            selectedAdapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Swiping a photo out removes it from the selection and resyncs the strip highlight
            // and counter.
            int position = viewHolder.getAdapterPosition();
            selectedAdapter.remove(position);
            updateSelectedCount();
        }
    };

    /**
     * Runs on the main thread when a goods item is chosen elsewhere; it replaces goods, so the
     * next submitDiary sends the new goods_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.GoodSelectedEvent event) {
        this.goods = event.getGoods();
        tvGoods.setText(goods.getGoods_name());
    }
}
