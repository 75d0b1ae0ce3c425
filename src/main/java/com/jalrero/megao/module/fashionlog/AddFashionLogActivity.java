/*
 * Lets the user pick up to nine photos for a new log from three sources: a horizontal list of
 * gallery photos that the presenter loads into showGalleryPhotos, a camera tile at its head, or
 * the GalleryFinal picker. The picks appear in a second horizontal list, where dragging reorders
 * them and swiping removes them. Both lists use GalleryAdapter, and the selected adapter's data is
 * the selection itself. Every change to it ends in refreshSelectedPhotos, which passes that list
 * to the gallery adapter and updates the count label.
 */
package com.jalrero.megao.module.fashionlog;

import android.Manifest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.module.fashionlog.adapter.GalleryAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 添加穿搭日志
 */
public class AddFashionLogActivity extends BaseMvpActivity<AddFashionLogPresenter, AddFashionLogModel> implements PermissionRequest.PermissionCallback, AddFashionLogContract.AddFashionLogView {

    /**
     * Request codes passed to GalleryFinal and checked in galleryCallback to tell a camera shot
     * from a multi-pick result.
     */
    private static final int REQUEST_ADD_PHOTO = 1000;
    private static final int REQUEST_SELECT_PHOTOS = 1001;
    /**
     * One cap shared by tap selection, the picker's maximum size and the count label.
     */
    private static final int MAX_SELECT_COUNT = 9;
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.txt_selected_num)
    TextView txtSelectedNum;


    /**
     * galleryAdapter lists the loaded photos; selectedAdapter holds the chosen ones in display
     * order.
     */
    GalleryAdapter galleryAdapter, selectedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_fashion_log;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {

        // 相册列表初始化
        rvGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        rvGallery.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleSelectPhoto(position);
            }
        });
        addCameraHeader();

        // 选中图片
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new GalleryAdapter(R.layout.item_addfashionlog_gallery);
        rvSelected.setAdapter(selectedAdapter);
        // 绑定ItemTouchHelper来实现拖拽逻辑
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(dragCallback);
        mItemTouchHelper.attachToRecyclerView(rvSelected);


        // 加载相册图片
        showProgressDialog();
        // The progress dialog opened here is dismissed in showGalleryPhotos.
        presenter.loadGalleryPhotos();
    }

    @OnClick({R.id.iv_back, R.id.txt_gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.txt_gallery:
                openGallery();
                break;
        }
    }

    @Override
    public void addCameraHeader() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_addfashionlog_gallery, null);
        SimpleDraweeView image = (SimpleDraweeView) headView.findViewById(R.id.image);
        image.setImageResource(R.mipmap.icon_refund_submit);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });

        // As a header, the camera tile sits outside the adapter's data list, so getData holds
        // photos only.
        galleryAdapter.addHeaderView(headView, 0, 0);
    }

    @Override
    public void showGalleryPhotos(List<cn.finalteam.galleryfinal.model.PhotoInfo> photos) {
        galleryAdapter.addData(photos);
        dismissProgressDialog();
    }

    @Override
    public void toggleSelectPhoto(int position) {
        cn.finalteam.galleryfinal.model.PhotoInfo photo = galleryAdapter.getData().get(position);
        List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedData = selectedAdapter.getData();
        // Matching uses PhotoInfo equality, so tapping a selected photo again removes it.
        if (selectedData.contains(photo)) {
            selectedAdapter.remove(selectedData.lastIndexOf(photo));
        } else {
            // Only adding is capped: with nine selected, a tenth tap shows a toast and leaves the
            // list unchanged.
            if (selectedData.size() >= MAX_SELECT_COUNT) {
                ToastUtils.showShort("最多只能选择" + MAX_SELECT_COUNT + "张图片");
                return;
            }
            // New picks go to the front, so the most recent selection shows first.
            selectedAdapter.addData(0, photo);
        }
        refreshSelectedPhotos();
    }

    /**
     * The current selection is passed to the picker as preselected, and galleryCallback replaces
     * the selection with the picker's result.
     */
    @Override
    public void openGallery() {
        // 跳转到GalleryFinal框架的Gallery页面

        GalleryFinal.openGalleryMuti(REQUEST_SELECT_PHOTOS, new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setMutiSelectMaxSize(MAX_SELECT_COUNT)
                .setSelected(selectedAdapter.getData())
                .build(), galleryCallback);
    }

    @Override
    public void refreshSelectedPhotos() {
        // The label then reads, for three picks, 已选图片（3/9）.
        galleryAdapter.setSelectedPhotos(selectedAdapter.getData());
        txtSelectedNum.setText("已选图片（" + selectedAdapter.getData().size() + "/" + MAX_SELECT_COUNT + "）");
    }

    /**
     * Request code 5000 ties this request to the matching cases in onPermissionsGranted and
     * onPermissionsDenied.
     */
    @Override
    public void requestCameraPermission() {
        // 权限判断
        PermissionRequest.with(this)
                .rationale(getString(R.string.rationale_camera))
                .requestCode(5000)
                .permissions(new String[]{Manifest.permission.CAMERA})
                .request();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 5000:
                // The camera uses the core config's function config, and its result arrives in
                // galleryCallback under REQUEST_ADD_PHOTO.
                GalleryFinal.openCamera(REQUEST_ADD_PHOTO, GalleryFinal.getCoreConfig().getFunctionConfig(), galleryCallback);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 5000:
                showToast(R.string.rationale_camera);
                break;
        }
    }

    // 左右拖拽排序，上下滑动移除
    private ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN) {

        // Moves the item one adjacent swap at a time, so the rows in between keep their order;
        // e.g. [A,B,C] from 0 to 2 swaps 0-1 then 1-2, giving [B,C,A]. The adapter is then told of
        // the move, and returning true accepts it.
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

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // A swipe removes the photo from the selection, then the gallery state and the label
            // are refreshed.
            int position = viewHolder.getAdapterPosition();
            selectedAdapter.remove(position);
            refreshSelectedPhotos();
        }

    };


    // 图片选择回调
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                switch (reqeustCode) {
                    // The loop moves the first photo to the end; e.g. [A,B,C] becomes [B,C,A],
                    // adding the shot P gives [P,B,C,A], and removing the last item gives [P,B,C],
                    // so the length stays the same.
                    case REQUEST_ADD_PHOTO:
                        // 重新排序新添加拍摄的图片到最前面
                        for (int i = 0; i < galleryAdapter.getData().size() - 1; i++) {
                            Collections.swap(galleryAdapter.getData(), i, i + 1);
                        }

                        // 将拍摄的图片插入到第一条位置
                        galleryAdapter.addData(0, resultList.get(0));
                        // 删除尾部一条数据重新加载列表
                        if (galleryAdapter.getData().size() > 1) {
                            // The trim runs only when more than the new shot is present, so an
                            // empty gallery keeps it; the shot at position 0 is then selected.
                            galleryAdapter.remove(galleryAdapter.getData().size() - 1);
                        }
                        // 选中拍摄的图片
                        toggleSelectPhoto(0);
                        break;
                    case REQUEST_SELECT_PHOTOS:
                        // The old selection is cleared and the adapter notified before adding, so
                        // the picker's result replaces the selection instead of merging with it.
                        selectedAdapter.getData().clear();
                        selectedAdapter.notifyDataSetChanged();
                        selectedAdapter.addData(resultList);
                        refreshSelectedPhotos();
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker and camera failures are shown to the user as the error text.
            showMessage(errorMsg);
        }
    };

}
