/*
 * Marks an image entry as either the add-image slot or a real image with a local path and
 * upload_id.
 */
package com.jalrero.megao.entity.goodscargo;

public class GoodsCargoImgBean {

  public static final int IS_ADD_IMG = 1;
  public static final int IS_IMG = 0;

  public boolean isAddImg = false;
  public String path = "";

  public String upload_id;

  /**
   * Leaves path empty and upload_id null.
   */
  public GoodsCargoImgBean(boolean isAddImg) {
    this.isAddImg = isAddImg;
  }

  public GoodsCargoImgBean(boolean isAddImg, String path, String upload_id) {
    this.isAddImg = isAddImg;
    this.path = path;
    this.upload_id = upload_id;
  }
}
