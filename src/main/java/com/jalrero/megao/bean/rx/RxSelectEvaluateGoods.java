package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * Response data of the module API (members from their callers).
 */
public class RxSelectEvaluateGoods implements Serializable {
    private String rec_id;

    public String getRec_id() {
        return rec_id;
    }

    private String goods_thumb;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    private RxUrlBean goods_url;

    public RxUrlBean getGoods_url() {
        return goods_url;
    }
}
