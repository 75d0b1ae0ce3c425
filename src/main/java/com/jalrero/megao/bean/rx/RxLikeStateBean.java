/*
 * Records a list position together with two flags, one for the collected state and one for the
 * entry path; all three are fixed by the constructor and can be changed later through setters.
 */
package com.jalrero.megao.bean.rx;

public class RxLikeStateBean {
    int position;
    boolean isCollect;
    // 是否是从商品详情进入的
    boolean isGoodDetailsInto;

    public boolean isGoodDetailsInto() {
        return isGoodDetailsInto;
    }

    public void setGoodDetailsInto(boolean goodDetailsInto) {
        isGoodDetailsInto = goodDetailsInto;
    }

    public int getPosition() {
        return position;
    }

    /**
     * This is the only constructor and it needs all three values, so an instance cannot be created
     * without them.
     */
    public RxLikeStateBean(int position, boolean isCollect, boolean isGoodDetailsInto) {
        this.position = position;
        this.isCollect = isCollect;
        this.isGoodDetailsInto = isGoodDetailsInto;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
