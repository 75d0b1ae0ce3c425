/*
 * Row model for a multi-type list adapter from BaseRecyclerViewAdapterHelper: getItemType returns
 * itemType, which is TYPE_HEADER (1) for a letter index row or TYPE_DATA (2) for a bank row.
 * Header rows come from the two-argument constructor and carry pinnedHeaderName, while data rows
 * carry id, name, abbreviation, logo_url and letter_1.
 */
package com.jalrero.megao.bean.rx;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RxBankBean implements MultiItemEntity {

    private String id;
    private String name;
    private String abbreviation;
    private String logo_url;
    private String letter_1;
    private int itemType;//type 顶部的tag为1 数据为2

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLetter_1() {
        return letter_1;
    }

    public void setLetter_1(String letter_1) {
        this.letter_1 = letter_1;
    }

    /**
     * Public and also returned by getPinnedHeaderName; only the two-argument constructor sets it,
     * so rows built with RxBankBean(int) leave it null.
     */
    public String pinnedHeaderName;


    /**
     * 1首字母索引栏
     */
    public static final int TYPE_HEADER = 1;
    /**
     * 2银行数据
     */
    public static final int TYPE_DATA = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public RxBankBean(int itemType, String pinnedHeaderName) {
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    /**
     * Sets only the type; every data field stays null until its setter runs.
     */
    public RxBankBean(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
