package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * An ad position's entries (pictures with their size and link).
 */
public class RxAddDataBean {
    private List<RxHomeItemsBean> content;

    public List<RxHomeItemsBean> getContent() {
        return content;
    }
}
