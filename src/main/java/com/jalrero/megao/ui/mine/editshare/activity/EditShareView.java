package com.jalrero.megao.ui.mine.editshare.activity;

import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.ApiEditShareBean;

import java.util.ArrayList;

/**
 * 分享编辑页面: the share text and pictures of one goods, and the default watermark.
 */
public interface EditShareView extends EditShareBaseView {
    void showShareData(ApiEditShareBean data);

    void showImages(ArrayList<String> imagePaths);

    void showDefaultWaterMark(ApiDefaultMarkBean data);
}
