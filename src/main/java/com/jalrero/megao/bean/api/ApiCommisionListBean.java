/*
 * Request body with an operation type and a nested commision_list holding the token and paging
 * strings; ApiSalesStatisticsBean.MarketList extends CommisionList, so any field added here
 * reaches that request too.
 */
package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiCommisionListBean {

    String type;
    CommisionList commision_list;

    public void setType(String type) {
        this.type = type;
    }

    public void setCommision_list(CommisionList commision_list) {
        this.commision_list = commision_list;
    }

    public static class CommisionList {
        String token;
        /**
         * Paging values are strings, so callers pass numbers already formatted as text.
         */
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
