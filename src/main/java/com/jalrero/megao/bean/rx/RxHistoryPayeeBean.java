package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers): a page of the payees cashed out to before.
 */
public class RxHistoryPayeeBean {
    private List<ListBean> list;

    public List<ListBean> getRxHistoryPayees() {
        return list;
    }

    /** card_number is shown in the list; express_card_number, the whole number, fills the form. */
    public static class ListBean {
        private String name;
        private String user_name;
        private String bank_id;
        private String logo_url;
        private String card_number;
        private String express_card_number;

        public String getName() {
            return name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getExpress_card_number() {
            return express_card_number;
        }
    }
}
