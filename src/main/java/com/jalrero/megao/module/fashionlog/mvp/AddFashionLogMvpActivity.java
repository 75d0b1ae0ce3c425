/*
 * Lets the user pick up to nine photos for a fashion log entry from a horizontal gallery strip, a
 * camera shot or the GalleryFinal multi-picker, and arrange them in a second strip. initViews
 * builds both adapters, adds the camera header, attaches drag and swipe handling and asks the
 * presenter to load photos, which come back through showPhotos. Tapping a gallery item, taking a
 * picture, using the picker and swiping all change the selected adapter's list, which holds the
 * selection. After these changes refreshSelectedCount copies that list into the gallery adapter
 * and updates the counter text. Camera use goes through a permission request whose granted
 * callback opens the camera.
 */
package com.jalrero.megao.module.fashionlog.mvp;

import android.Manifest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.module.fashion.adapter.GalleryAdapter;
import com.jalrero.megao.utils.permission.PermissionRequest;

import java.util.Collections;
import java.util.List;

/**
 * 添加流行日志
 */

public class AddFashionLogMvpActivity extends BaseMvpActivity<AddFashionLogPresenter, AddFashionLogModel> implements AddFashionLogContract.View2, PermissionRequest.PermissionCallback {

    /**
     * Request codes passed to GalleryFinal; galleryCallback switches on them to tell a camera
     * result from a picker result.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_GALLERY = 1001;

    //region This module use GalleryFinal to manipulate data which are pictures.

    GalleryAdapter galleryAdapter;
    /**
     * Its data list is the current selection; tapped photos go in at the front, and other methods
     * read and change the list directly.
     */
    GalleryAdapter selectedAdapter;
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;

    /**
     * Upper bound enforced in toggleSelection and passed to the picker as its multi-select limit;
     * also shown in the counter text.
     */
    private static final int MAX_SELECTED_COUNT = 9;
    @Override
    public int getLayoutId() {
        // 这里关联Activity和视图布局文件，
        return R.layout.activity_add_fashion_diary;
    }

    @Override
    public void initPresenter() {
        // 这里关联Activity和Presenter
        presenter.attach(this, model);

    }

    @Override
    public void initViews() {
        // Order matters: galleryAdapter must exist before addCameraHeader, which adds its header
        // to it.
        rvGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        rvGallery.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleSelection(position);
            }
        });
        addCameraHeader();
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        rvSelected.setAdapter(selectedAdapter);

        // Attached to rvSelected only, so reordering and swipe-removal apply to the selection
        // strip, not the gallery.
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(rvSelected);

        // The loading indicator stays until showPhotos hides it after the presenter delivers
        // photos.
        showLoadingInContext();

        presenter.loadPhotos();
    }

    @OnClick({R.id.iv_back, R.id.txt_gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.txt_gallery:
                openGalleryPicker();
                break;
            default:
                break;
        }
    }

    /**
     * 添加相机按钮
     */
    @Override
    public void addCameraHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_addfashionlog_gallery, null);
        SimpleDraweeView img = (SimpleDraweeView) headerView.findViewById(R.id.image);
        img.setImageResource(R.mipmap.icon_refund_submit);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        // Index 0 puts the camera tile ahead of every photo in the gallery strip.
        galleryAdapter.addHeaderView(headerView, 0, 0);
    }

    /**
     * 输出图片
     */
    @Override
    public void showPhotos(List<PhotoInfo> photos) {
        // Appends to any photos already present, then clears the indicator shown in initViews.
        galleryAdapter.addData(photos);
        hideLoadingInContext();
    }

    @Override
    public void hideLoading2() {
        // do nothing
    }

    /**
     * 切换选择状态
     */
    @Override
    public void toggleSelection(int position) {
        // Tapping a photo already selected removes it; otherwise it goes in at position 0 unless
        // nine are already chosen. With 9 selected, a tenth tap only shows a toast and returns
        // before refreshSelectedCount, so both strips stay unchanged.
        PhotoInfo photo = galleryAdapter.getData().get(position);
        List<PhotoInfo> listSelected = selectedAdapter.getData();
        if (listSelected.contains(photo)) {
            // lastIndexOf finds the matching entry by equals; remove(int) updates both the list
            // and the view.
            selectedAdapter.remove(listSelected.lastIndexOf(photo));
        } else {
            if (listSelected.size() >= MAX_SELECTED_COUNT) {
                ToastUtils.showShort("最多只能选择" + MAX_SELECTED_COUNT + "张图片");
                return;
            }
            selectedAdapter.addData(0, photo);
        }
        refreshSelectedCount();
    }

    /**
     * 打开图库
     */
    @Override
    public void openGalleryPicker() {
        // The current selection is passed as preselected so the picker opens with those photos
        // checked; its result then replaces the selection wholesale in galleryCallback.
        GalleryFinal.openGalleryMuti(REQUEST_GALLERY, new FunctionConfig.Builder()
                .setMutiSelectMaxSize(MAX_SELECTED_COUNT)
                .setSelected(selectedAdapter.getData())
                .build(), galleryCallback);
    }

    //region 将GalleryFinal添加的图片显示在RecyclerView里

    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Null or empty results are ignored, so an empty result leaves both strips unchanged.
            if (resultList != null && resultList.size() > 0) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        // 拍摄的新图片放在首位
                        for (int i = 0; i < galleryAdapter.getData().size() - 1; i++) {
                            Collections.swap(galleryAdapter.getData(), i, i + 1);
                        }
                        galleryAdapter.addData(0, resultList.get(0));
                        if (galleryAdapter.getData().size() > 1) {
                            galleryAdapter.remove(galleryAdapter.getData().size() - 1);
                        }
                        // The new photo, now at index 0, goes through the same toggle as a tap, so
                        // the nine-photo limit still applies.
                        toggleSelection(0);
                        break;

                    case REQUEST_GALLERY:
                        // Clearing and notifying before addData makes the picker's list the entire
                        // new selection instead of adding to the old one.
                        selectedAdapter.getData().clear();
                        selectedAdapter.notifyDataSetChanged();
                        selectedAdapter.addData(resultList);
                        refreshSelectedCount();
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };
    //endregion

    //region 拖拽图片交换顺序
    private ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN) {
        // Drag directions are LEFT|RIGHT and swipe directions UP|DOWN, matching the horizontal
        // strip. The item moves one step at a time by adjacent swaps so the others keep their
        // order: from 1 to 3 swaps (1,2) then (2,3), leaving the dragged photo at 3 and the two it
        // passed shifted left. Returning true accepts the move.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectedAdapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedAdapter.getData(), i, i - 1);
                }
            }
            selectedAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // A vertical swipe drops the photo from the selection and refreshes the counter and the
        // gallery's selection marks.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            selectedAdapter.remove(position);
            refreshSelectedCount();
        }
    };
    //endregion

    /**
     * 刷新已选择数量
     */
    @Override
    public void refreshSelectedCount() {
        // Pushes the selection into the gallery adapter so its items can show selected state, then
        // rewrites the count, e.g. 3 chosen gives "已选图片（3/9）".
        galleryAdapter.setSelectedPhotos(selectedAdapter.getData());
        txtSelectedNum.setText("已选图片（" + selectedAdapter.getData().size() + "/" + MAX_SELECTED_COUNT + "）");
    }

    //endregion

    //region 请求使用拍摄功能
    /**
     * 请求相机权限，授权后打开相机。
     */
    @Override
    public void requestCameraPermission() {
        String rationale = getString(R.string.rationale_camera);

        // Request code 5000 is what onPermissionsGranted and onPermissionsDenied match on; other
        // codes fall through there with no action.
        PermissionRequest.with(this)
                .rationale(rationale)
                .requestCode(5000)
                .permissions(new String[]{Manifest.permission.CAMERA})
                .request();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 5000:
                // Uses the global GalleryFinal function config and the shared galleryCallback,
                // whose REQUEST_CAMERA branch puts the new photo first.
                GalleryFinal.openCamera(
                        REQUEST_CAMERA,
                        GalleryFinal.getCoreConfig().getFunctionConfig(),
                        galleryCallback);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        switch (requestCode) {
            case 5000:
                // On denial the rationale text doubles as the toast message.
                showToastRes(R.string.rationale_camera);
                break;
        }
    }

    /**
     * Bound by the generated binding like the RecyclerViews; refreshSelectedCount writes to it.
     */
    @BindView(R.id.txt_selected_num)
    TextView txtSelectedNum;
    //endregion

}
