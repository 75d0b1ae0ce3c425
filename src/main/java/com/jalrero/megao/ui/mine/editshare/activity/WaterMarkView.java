package com.jalrero.megao.ui.mine.editshare.activity;

import com.jalrero.megao.mvp.view.BaseView2;

/**
 * 水印设置页面: a loading dialog while saving, toasts, and onSaveSuccess once saved.
 */
public interface WaterMarkView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void onSaveSuccess();
}
