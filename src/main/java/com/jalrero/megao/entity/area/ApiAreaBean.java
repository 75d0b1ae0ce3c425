package com.jalrero.megao.entity.area;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.category.ApiCategoryBean;

import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiAreaBean extends ApiBeanAbstact {
    /** Areas as a tree (id, name, children), the shape the cascade picker already reads for categories. */
    private List<ApiCategoryBean.CategoryItem> data;

    public List<ApiCategoryBean.CategoryItem> getData() {
        return data;
    }
}
