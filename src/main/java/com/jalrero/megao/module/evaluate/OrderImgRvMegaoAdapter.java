package com.jalrero.megao.module.evaluate;

import androidx.annotation.Nullable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;

import java.util.List;

/**
 * Shows one image per item; every item must be a PhotoInfo, because convert casts it.
 */
public class OrderImgRvMegaoAdapter extends BaseMegaoAdapter {
  public OrderImgRvMegaoAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    BaseMegaoViewHolder h = (BaseMegaoViewHolder) helper;
    bindImage(h, (PhotoInfo) item);
  }

  protected void bindImage(BaseMegaoViewHolder h, PhotoInfo item) {
    // Loads item.getPhotoPath() into sdv without the resize the other adapters here use.
    h.loadImage(R.id.sdv, item.getPhotoPath());
  }
}
