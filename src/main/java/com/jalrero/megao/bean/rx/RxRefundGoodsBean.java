/*
 * Carries the data for requesting a refund on goods: two int flags, the goods list, a list of
 * cause entries, money limits as text, and the reason and explanation fields. Accessors pass
 * values through unchanged and unvalidated.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxRefundGoodsBean {

    private int is_emit;
    private int emit_status;
    private List<RxGoodBean> goods_list;
    /**
     * Each cause is a String array whose length and slot meanings are not checked here, so callers
     * must check bounds before indexing into it.
     */
    private List<String[]> refund_cause;
    /**
     * Held as text and never compared with refund_require_money in this class, so any limit check
     * belongs to the caller.
     */
    private String max_money;
    private String refund_require_money;

    private String refund_reason;
    private String refund_explain;

    public int getIs_emit() {
        return is_emit;
    }

    public void setIs_emit(int is_emit) {
        this.is_emit = is_emit;
    }

    public int getEmit_status() {
        return emit_status;
    }

    public void setEmit_status(int emit_status) {
        this.emit_status = emit_status;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<String[]> getRefund_cause() {
        return refund_cause;
    }

    public void setRefund_cause(List<String[]> refund_cause) {
        this.refund_cause = refund_cause;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public String getRefund_require_money() {
        return refund_require_money;
    }

    public void setRefund_require_money(String refund_require_money) {
        this.refund_require_money = refund_require_money;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_explain() {
        return refund_explain;
    }

    public void setRefund_explain(String refund_explain) {
        this.refund_explain = refund_explain;
    }

}
