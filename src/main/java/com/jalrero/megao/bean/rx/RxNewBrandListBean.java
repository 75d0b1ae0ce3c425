/*
 * Groups RxBrandLetter lists into recommend_list and one public field per letter from A to Z, and
 * defines RxBrandLetter as a row for a multi-type list. Each row has an item type (header, data or
 * head image), an optional pinned header name and brand text fields. The fields are public, so
 * code can read or replace them directly without accessors.
 */
package com.jalrero.megao.bean.rx;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RxNewBrandListBean {

    /**
     * Each list stays null until assigned, so code that walks the letters must null-check every
     * field.
     */
    public List<RxBrandLetter> recommend_list;
    public List<RxBrandLetter> A;
    public List<RxBrandLetter> B;
    public List<RxBrandLetter> C;
    public List<RxBrandLetter> D;
    public List<RxBrandLetter> E;
    public List<RxBrandLetter> F;
    public List<RxBrandLetter> G;
    public List<RxBrandLetter> H;
    public List<RxBrandLetter> I;
    public List<RxBrandLetter> J;
    public List<RxBrandLetter> K;
    public List<RxBrandLetter> L;
    public List<RxBrandLetter> M;
    public List<RxBrandLetter> N;
    public List<RxBrandLetter> O;
    public List<RxBrandLetter> P;
    public List<RxBrandLetter> Q;
    public List<RxBrandLetter> R;
    public List<RxBrandLetter> S;
    public List<RxBrandLetter> T;
    public List<RxBrandLetter> U;
    public List<RxBrandLetter> V;
    public List<RxBrandLetter> W;
    public List<RxBrandLetter> X;
    public List<RxBrandLetter> Y;
    public List<RxBrandLetter> Z;

    /**
     * getItemType returns the stored itemType, which the adapter uses to choose a layout from
     * TYPE_HEADER, TYPE_DATA or TYPE_HEAD_IMG; any other number is stored just the same.
     */
    public static class RxBrandLetter implements MultiItemEntity {
        public static final int TYPE_HEADER = 1;// 热门品牌 head
        public static final int TYPE_DATA = 2;// 字母分类 A B C D E
        public static final int TYPE_HEAD_IMG = 3;// 广告位banner

        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        public RxBrandLetter(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Calls the one-argument constructor first and then sets the header name; with the other
         * constructor the name stays null.
         */
        public RxBrandLetter(int itemType, String pinnedHeaderName) {
            this(itemType);
            this.pinnedHeaderName = pinnedHeaderName;
        }

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
        }

        /**
         * 吸顶悬浮标题栏
         */
        public String pinnedHeaderName;

        private String brandPinYin;
        private String brand_id;
        private String brand_name;
        private String brand_logo;

        public String getBrandPinYin() {
            return brandPinYin;
        }

        public void setBrandPinYin(String brandPinYin) {
            this.brandPinYin = brandPinYin;
        }

        /**
         * These accessor names drop the underscore (getBrandid for brand_id), so a property name
         * taken from the accessors differs from the field name.
         */
        public String getBrandid() {
            return brand_id;
        }

        public void setBrandid(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrandname() {
            return brand_name;
        }

        public void setBrandname(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrandlogo() {
            return brand_logo;
        }

        public void setBrandlogo(String brand_logo) {
            this.brand_logo = brand_logo;
        }
    }
}
