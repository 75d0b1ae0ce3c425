package com.jalrero.megao.ui.mine.editshare.activity;

import com.jalrero.megao.mvp.view.BaseView;

/**
 * 水印设置页面: a loading indicator while saving, toasts, and onSaveSuccess once saved.
 */
public interface WaterMarkView extends BaseView {
    void onSaveSuccess();
}
