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

    public static class MarketList {
        String token;
        String maxperpage;
        String pages;

        public void setToken(String token) {
            this.token = token;
        }

        public void setMaxperpage(String maxperpage) {
            this.maxperpage = maxperpage;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }
    }
}
