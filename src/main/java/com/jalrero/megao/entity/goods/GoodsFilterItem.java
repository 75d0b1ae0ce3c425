package com.jalrero.megao.entity.goods;

/**
 * One choice of a goods filter column (a label, brand or property value), and whether it is
 * selected.
 */
public class GoodsFilterItem {

    private String id;
    private String name;
    private boolean selected;

    public GoodsFilterItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
