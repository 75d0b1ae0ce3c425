/*
 * Tags one banner entry as a video (type 0) or a picture (type 1) and holds the payload for that
 * kind.
 */
package com.jalrero.megao.entity.goods;

public class GoodsBannerTypeBean {

  public static final int VIDEO_TYPE = 0; // 视频的item 类型
  public static final int PICTURE_TYPE = 1; // 图片的item 类型

  public int type; // 类型标识 是视频还是图片

  public ApiGoodsDetailsBean.VideoInfo videoInfo; // 视频时候数据

  public GoodsDetailPictureBean imgBean; // 时图片类型的时候对于的数据

  /**
   * Sets only videoInfo, so imgBean stays null; type is stored as given and not checked.
   */
  public GoodsBannerTypeBean(int type, ApiGoodsDetailsBean.VideoInfo videoInfo) {
    this.type = type;
    this.videoInfo = videoInfo;
  }

  public GoodsBannerTypeBean(int type, GoodsDetailPictureBean imgBean) {
    this.type = type;
    this.imgBean = imgBean;
  }
}
