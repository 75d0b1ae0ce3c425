package com.jalrero.megao.bean.rx;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the category list: a variety's header (with its cate_id) or one of its categories.
 */
public class RxCategoryFindListBean extends SectionEntity<RxVarietyList.FindListBean> {
    private int cate_id;

    public RxCategoryFindListBean(boolean isHeader, String header, int cate_id) {
        super(isHeader, header);
        this.cate_id = cate_id;
    }

    public RxCategoryFindListBean(RxVarietyList.FindListBean t) {
        super(t);
    }
}
