/*
 * Bundles four values that are read and written as is: a state code, a price held as text, and two
 * ints that read 0 when never set.
 */
package com.jalrero.megao.bean.rx;

public class RxSeckillDataBean {

    private int seckill_state;
    /**
     * The price is text while discount is an int, so using them together in arithmetic needs the
     * price parsed first.
     */
    private String seckill_price;
    private int seckill_time;
    private int discount;

    public int getSeckill_state() {
        return seckill_state;
    }

    public void setSeckill_state(int seckill_state) {
        this.seckill_state = seckill_state;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public int getSeckill_time() {
        return seckill_time;
    }

    public void setSeckill_time(int seckill_time) {
        this.seckill_time = seckill_time;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
