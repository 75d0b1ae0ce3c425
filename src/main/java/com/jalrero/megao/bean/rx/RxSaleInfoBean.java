/*
 * Holds profile, shop and money figures plus a team value, an invitation code and a nested
 * RxUrlBean, all as simple stored properties whose getters and setters neither check nor convert
 * input. It has shop_name, shop_tel, shop_market and explain with the same names and types as
 * RxSaleExplainBean, so values can be copied field by field between the two.
 */
package com.jalrero.megao.bean.rx;

public class RxSaleInfoBean {

    private String sa_name;
    private String sa_img;
    private String shop_name;
    private String shop_tel;
    private String shop_market;
    /**
     * Both money figures are strings, so summing or comparing them requires parsing, and an empty
     * or non-numeric value fails at that parse rather than here.
     */
    private String arrive_money;
    private String market_money;
    private String team;
    private String invitation_code;
    /**
     * Null until set, and getExplain returns the same instance rather than a copy.
     */
    private RxUrlBean explain;

    public String getSa_name() {
        return sa_name;
    }

    public void setSa_name(String sa_name) {
        this.sa_name = sa_name;
    }

    public String getSa_img() {
        return sa_img;
    }

    public void setSa_img(String sa_img) {
        this.sa_img = sa_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getShop_market() {
        return shop_market;
    }

    public void setShop_market(String shop_market) {
        this.shop_market = shop_market;
    }

    public String getArrive_money() {
        return arrive_money;
    }

    public void setArrive_money(String arrive_money) {
        this.arrive_money = arrive_money;
    }

    public String getMarket_money() {
        return market_money;
    }

    public void setMarket_money(String market_money) {
        this.market_money = market_money;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public RxUrlBean getExplain() {
        return explain;
    }

    public void setExplain(RxUrlBean explain) {
        this.explain = explain;
    }

}
