package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers): the bank a card number belongs to.
 */
public class RxBankVersion {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String logo_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo_url() {
            return logo_url;
        }
    }
}
