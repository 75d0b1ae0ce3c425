package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * Where a tapped entry leads: the page type and the id it opens.
 */
public class RxUrlBean implements Serializable {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
