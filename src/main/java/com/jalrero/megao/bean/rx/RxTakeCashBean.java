/*
 * Holds two text values, practical and freeze, passed through unchanged, leaving any numeric
 * parsing to callers.
 */
package com.jalrero.megao.bean.rx;

public class RxTakeCashBean {

    private String practical;
    private String freeze;

    public String getPractical() {
        return practical;
    }

    public void setPractical(String practical) {
        this.practical = practical;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

}
