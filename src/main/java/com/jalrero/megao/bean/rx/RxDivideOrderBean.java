/*
 * Holds the parcels of a split order, one RxDivideOrderExpressBean per parcel. Each parcel carries
 * its express number, status text, update time and goods, plus an expand flag the list view
 * toggles. The fields are package-private and the getters return the stored lists directly.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * 分单订单包裹流信息 List
 */
public class RxDivideOrderBean {
    /**
     * Parcel list; null until set, and returned without copying.
     */
    List<RxDivideOrderExpressBean> express_list;

    public List<RxDivideOrderExpressBean> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(List<RxDivideOrderExpressBean> express_list) {
        this.express_list = express_list;
    }


    /**
     * Static nested class, so parcels can be created and parsed on their own without an outer
     * RxDivideOrderBean.
     */
    public static class RxDivideOrderExpressBean {
        //快递id
        String express_id;
        //物流状态
        String ex_status;
        //快递状态内容
        String ex_content;
        //更新时间
        String ex_time;
        //快递单编号
        String mk_no;
        //快递包含的商品 list
        List<RxGoodBean> goods_list;
        //是否展开
        private int isExpanding = 0;

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public String getEx_status() {
            return ex_status;
        }

        public void setEx_status(String ex_status) {
            this.ex_status = ex_status;
        }

        public String getEx_content() {
            return ex_content;
        }

        public void setEx_content(String ex_content) {
            this.ex_content = ex_content;
        }

        public String getEx_time() {
            return ex_time;
        }

        public void setEx_time(String ex_time) {
            this.ex_time = ex_time;
        }

        public String getMk_no() {
            return mk_no;
        }

        public void setMk_no(String mk_no) {
            this.mk_no = mk_no;
        }

        /**
         * Goods in this parcel; the stored list is returned as is and may be null.
         */
        public List<RxGoodBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<RxGoodBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Expand state of the parcel row, starting at 0; the bean does not limit which values can
         * be set.
         */
        public int getIsExpanding() {
            return isExpanding;
        }

        public void setIsExpanding(int isExpanding) {
            this.isExpanding = isExpanding;
        }
    }
}
