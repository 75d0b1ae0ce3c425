/*
 * Collects the data for one review submission: four rating maps from Integer to Float, review
 * text, tag photos and review photos. The photo maps hold PhotoInfo objects from the GalleryFinal
 * picker, and rec_id with goods_url ties the review to a bought item and its detail page. All maps
 * are passed in and handed back by reference, with no copying or checks.
 */
package com.jalrero.megao.bean.rx;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;
import java.util.Map;

/*
 * 提交的评价信息
 * */
public class RxEvaluateBean {
    //物品展示图(网络链接)
    String imgUrl;

    //商品描述
    Map<Integer, Float> goodState;
    //性格符合度
    Map<Integer, Float> characterState;
    //个人气质符合度
    Map<Integer, Float> matchState;
    //服装舒适度
    Map<Integer, Float> comfortState;

    /**
     * Record ID sent with the review; null until set.
     */
    private String rec_id;
    /**
     * Link object used to open the product detail page from the review screen.
     */
    private RxUrlBean goods_url;//去商品详情所需要的URL
    //评价内容
    Map<Integer, String> strEvaluate;
    //评价标签
    Map<Integer, List<PhotoInfo>> photoMapTag;
    //评价图片（如果有图片，无标签）
    Map<Integer, List<PhotoInfo>> photoMapList;

    /**
     * The Integer keys are whatever the caller chose when filling the map, and getters for the
     * other rating maps return the same kind of mapping.
     */
    public Map<Integer, Float> getGoodState() {
        return goodState;
    }

    public void setGoodState(Map<Integer, Float> goodState) {
        this.goodState = goodState;
    }

    public Map<Integer, Float> getCharacterState() {
        return characterState;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public RxUrlBean getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(RxUrlBean goods_url) {
        this.goods_url = goods_url;
    }

    public void setCharacterState(Map<Integer, Float> characterState) {
        this.characterState = characterState;
    }

    public Map<Integer, Float> getMatchState() {
        return matchState;
    }

    public void setMatchState(Map<Integer, Float> matchState) {
        this.matchState = matchState;
    }

    public Map<Integer, Float> getComfortState() {
        return comfortState;
    }

    public void setComfortState(Map<Integer, Float> comfortState) {
        this.comfortState = comfortState;
    }

    public Map<Integer, String> getStrEvaluate() {
        return strEvaluate;
    }

    public void setStrEvaluate(Map<Integer, String> strEvaluate) {
        this.strEvaluate = strEvaluate;
    }

    public Map<Integer, List<PhotoInfo>> getPhotoMapTag() {
        return photoMapTag;
    }

    public void setPhotoMapTag(Map<Integer, List<PhotoInfo>> photoMapTag) {
        this.photoMapTag = photoMapTag;
    }

    /**
     * Photos attached to the review, keyed by Integer as the other maps are.
     */
    public Map<Integer, List<PhotoInfo>> getPhotoMapList() {
        return photoMapList;
    }

    public void setPhotoMapList(Map<Integer, List<PhotoInfo>> photoMapList) {
        this.photoMapList = photoMapList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Builds a debug string from the fields, letting each map print itself through its own
     * toString.
     */
    @Override
    public String toString() {
        return "RxEvaluateBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", goodState=" + goodState +
                ", characterState=" + characterState +
                ", matchState=" + matchState +
                ", comfortState=" + comfortState +
                ", rec_id='" + rec_id + '\'' +
                ", goods_url=" + goods_url +
                ", strEvaluate=" + strEvaluate +
                ", photoMapList=" + photoMapList +
                '}';
    }
}
