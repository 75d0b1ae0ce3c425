/*
 * Holds a two-level list of text records: the top object has a goods_thumb string, an int
 * goods_number, an mk_link string, a separate new_mkexpress string and a list of groups, and each
 * group has an mk_no string and a list of entries, each with a content string and a time string.
 * Nothing here sorts the entries or picks one of them out, so new_mkexpress is whatever text was
 * stored and does not depend on the lists.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxLogisticsDataBean {

    private String goods_thumb;
    /**
     * Unlike the other top-level members this is an int, so an unset value reads as 0 rather than
     * null.
     */
    private int goods_number;
    private String mk_link;
    private String new_mkexpress;
    private List<MkexpressListBean> mkexpress_list;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public String getMk_link() {
        return mk_link;
    }

    public void setMk_link(String mk_link) {
        this.mk_link = mk_link;
    }

    public String getNew_mkexpress() {
        return new_mkexpress;
    }

    public void setNew_mkexpress(String new_mkexpress) {
        this.new_mkexpress = new_mkexpress;
    }

    public List<MkexpressListBean> getMkexpress_list() {
        return mkexpress_list;
    }

    public void setMkexpress_list(List<MkexpressListBean> mkexpress_list) {
        this.mkexpress_list = mkexpress_list;
    }

    /**
     * One group of mkexpress_list, identified by mk_no; its entry list keeps whatever order it was
     * given.
     */
    public static class MkexpressListBean {

        private String mk_no;
        private List<MkexpressBean> mkexpress;

        public String getMk_no() {
            return mk_no;
        }

        public void setMk_no(String mk_no) {
            this.mk_no = mk_no;
        }

        public List<MkexpressBean> getMkexpress() {
            return mkexpress;
        }

        public void setMkexpress(List<MkexpressBean> mkexpress) {
            this.mkexpress = mkexpress;
        }

        /**
         * Leaf record of content and time; extime is a string, so ordering entries by time needs
         * it parsed first.
         */
        public static class MkexpressBean {

            private String excontent;
            private String extime;

            public String getExcontent() {
                return excontent;
            }

            public void setExcontent(String excontent) {
                this.excontent = excontent;
            }

            public String getExtime() {
                return extime;
            }

            public void setExtime(String extime) {
                this.extime = extime;
            }
        }
    }
}
