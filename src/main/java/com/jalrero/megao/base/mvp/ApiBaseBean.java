package com.jalrero.megao.base.mvp;

/**
 * The server's envelope: a request succeeded when status or result is true; otherwise error_code
 * and error_msg say why.
 */
public class ApiBaseBean {
    public boolean status;
    public boolean result;
    public String error_code;
    public String error_msg;

    @Override
    public String toString() {
        return "ApiBaseBean{status=" + status + ", result=" + result + ", error_code=" + error_code
                + ", error_msg=" + error_msg + "}";
    }
}
