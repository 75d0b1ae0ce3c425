/*
 * Pairs a section's control name and show type with its RxControlDataBean. The name and the data
 * have setters, so a caller can rename a section or replace its data, while show_type stays as
 * read.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/**
 * One section of a page layout: its control name, show type and control data.
 */
public class RxPageListBean implements Serializable {
    private String control_name;
    /**
     * show_type is an int that this class never changes, and its values are not interpreted here.
     */
    private int show_type;
    private RxControlDataBean control_data;

    public String getControl_name() {
        return control_name;
    }

    public void setControl_name(String control_name) {
        this.control_name = control_name;
    }

    public int getShow_type() {
        return show_type;
    }

    public RxControlDataBean getControl_data() {
        return control_data;
    }

    public void setControl_data(RxControlDataBean control_data) {
        this.control_data = control_data;
    }
}
