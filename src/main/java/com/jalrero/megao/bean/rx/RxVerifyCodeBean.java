package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers).
 */
public class RxVerifyCodeBean {
    private String id;

    /** The id of the sent code, sent back with the typed code. */
    public String getId() {
        return id;
    }
}
