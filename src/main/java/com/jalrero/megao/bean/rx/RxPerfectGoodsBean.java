/*
 * Holds one tips goods card as received, exposing its id, goods picture, three attribute pictures
 * and two texts through getters only; being Serializable, a whole card can travel in an Intent or
 * Bundle.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A tips goods card: the goods picture, three attribute pictures and two texts.
 */
public class RxPerfectGoodsBean implements Serializable {
    private String goods_id;
    private String goods_img;
    /**
     * The attribute pictures are three fixed fields rather than a list, so a card has exactly
     * three slots, and any slot not set stays null.
     */
    private String attr_img_1;
    private String attr_img_2;
    private String attr_img_3;
    private String text_1;
    private String text_2;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getAttr_img_1() {
        return attr_img_1;
    }

    public String getAttr_img_2() {
        return attr_img_2;
    }

    public String getAttr_img_3() {
        return attr_img_3;
    }

    public String getText_1() {
        return text_1;
    }

    public String getText_2() {
        return text_2;
    }
}
