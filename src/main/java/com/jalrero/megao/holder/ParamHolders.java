package com.jalrero.megao.holder;

import com.jalrero.megao.entity.pay.AliPayResult;
import com.jalrero.megao.entity.pay.WxPayResult;

/**
 * The events the ui screens send each other over EventBus, each with what it carries.
 */
public class ParamHolders {

    /** Open the category tab at this index. */
    public static class IndexHolder {
        private final int index;

        public IndexHolder(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /** The user logged in or out. */
    public static class LoginStateHolder {
        private final boolean loggedIn;

        public LoginStateHolder(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }
    }

    /** The user's name or picture changed. */
    public static class UserProfileHolder {
        private final String nick;
        private final String headImg;

        public UserProfileHolder(String nick, String headImg) {
            this.nick = nick;
            this.headImg = headImg;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    /** Orders of these statuses changed. */
    public static class StatusHolder {
        public final int[] status;

        public StatusHolder(int[] status) {
            this.status = status;
        }
    }

    /** A payment's outcome from the Alipay SDK or from WeChat Pay; one of the two is set. */
    public static class PayResultHolder {
        private final AliPayResult aliResult;
        private final WxPayResult wxResult;

        public PayResultHolder(AliPayResult aliResult) {
            this.aliResult = aliResult;
            this.wxResult = null;
        }

        public PayResultHolder(WxPayResult wxResult) {
            this.aliResult = null;
            this.wxResult = wxResult;
        }

        public AliPayResult getAliResult() {
            return aliResult;
        }

        public WxPayResult getWxResult() {
            return wxResult;
        }
    }

    /** Something with this number id changed. */
    public static class IntIdHolder {
        public int id;
    }

    /** Something with this id changed. */
    public static class StringIdHolder {
        public String id;

        public StringIdHolder(String id) {
            this.id = id;
        }
    }

    /** An album post was saved or shared at this time (milliseconds). */
    public static class TimeHolder {
        public long time;
    }

    public static class ClickEvent {
    }

    public static class CloseEvent {
    }

    public static class ConfirmEvent {
    }

    public static class DismissEvent {
    }

    public static class NoticeEvent {
    }

    public static class PauseEvent {
    }

    public static class ReloadEvent {
    }

    public static class ResumeEvent {
    }

    public static class RetryEvent {
    }

    public static class ScrollEvent {
    }

    public static class SelectEvent {
    }

    public static class ShowEvent {
    }

    public static class StartEvent {
    }

    public static class StopEvent {
    }

    public static class SubmitEvent {
    }

    public static class SwipeEvent {
    }

    public static class TapEvent {
    }
}
