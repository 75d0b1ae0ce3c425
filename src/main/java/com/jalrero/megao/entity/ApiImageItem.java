package com.jalrero.megao.entity;

/**
 * One picture of a goods or refund record.
 */
public class ApiImageItem {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
