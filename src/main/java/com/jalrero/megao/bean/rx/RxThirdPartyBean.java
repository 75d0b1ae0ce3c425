/*
 * Holds three slots, wx, qq and wb, each an instance of the nested Bean with a binding flag and a
 * nickname; any slot that is never set is null.
 */
package com.jalrero.megao.bean.rx;

public class RxThirdPartyBean {

    private Bean wx;
    private Bean qq;
    private Bean wb;

    public Bean getWx() {
        return wx;
    }

    public void setWx(Bean wx) {
        this.wx = wx;
    }

    public Bean getQq() {
        return qq;
    }

    public void setQq(Bean qq) {
        this.qq = qq;
    }

    public Bean getWb() {
        return wb;
    }

    public void setWb(Bean wb) {
        this.wb = wb;
    }

    public static class Bean {

        private String is_binding;
        private String nick_name;

        public String getIs_binding() {
            return is_binding;
        }

        public void setIs_binding(String is_binding) {
            this.is_binding = is_binding;
        }

        /**
         * This getter and setNike_name read and write the nick_name field, so code must use these
         * accessor names to reach it.
         */
        public String getNike_name() {
            return nick_name;
        }

        public void setNike_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
