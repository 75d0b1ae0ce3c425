/*
 * Carries a group's name and expanded state, and neither has a setter, so this class never changes
 * them.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A first-level filter group.
 */
public class RxFiltrateOneBean implements Serializable {
    private String name;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
