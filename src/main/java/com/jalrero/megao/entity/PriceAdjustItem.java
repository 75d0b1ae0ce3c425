package com.jalrero.megao.entity;

/**
 * One price the agency can set for a goods: its label ("+5元", "+10%"), the price in fen it gives,
 * and whether it is the one chosen.
 */
public class PriceAdjustItem {

    private final String text;
    private final double price;
    private boolean selected;

    public PriceAdjustItem(String text, double price) {
        this.text = text;
        this.price = price;
    }

    public String getText() {
        return text;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
