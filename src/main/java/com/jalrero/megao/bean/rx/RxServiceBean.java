/*
 * Wraps a single service_url string, which is null until setService_url is called.
 */
package com.jalrero.megao.bean.rx;

public class RxServiceBean {

    private String service_url;

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }
}
