/*
 * Holds a single read-only entry name with no setter.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A second-level filter entry.
 */
public class RxFiltrateTwoBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
