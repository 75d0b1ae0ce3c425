package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiSalesStatisticsBean {

    String type;
    MarketList market_list;

    public void setType(String type) {
        this.type = type;
    }

    public void setMarket_list(MarketList market_list) {
        this.market_list = market_list;
    }

    /** The same page of the list as the commission list asks for. */
    public static class MarketList extends ApiCommisionListBean.CommisionList {
    }
}
