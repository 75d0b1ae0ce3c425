package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers): a page of the user's messages.
 */
public class RxMessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String add_time;
        private String correlation_type;
        private int order_state;
        private RxMessageContBean cont_data;
        private JpushUrlBean jpush_url;

        public String getAdd_time() {
            return add_time;
        }

        public String getCorrelation_type() {
            return correlation_type;
        }

        public int getOrder_state() {
            return order_state;
        }

        public RxMessageContBean getCont_data() {
            return cont_data;
        }

        public JpushUrlBean getJpush_url() {
            return jpush_url;
        }

        /** Where tapping the message leads: a page type and its id (as Navigator.navigate takes them). */
        public static class JpushUrlBean {
            private String type;
            private String id;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }
        }
    }
}
