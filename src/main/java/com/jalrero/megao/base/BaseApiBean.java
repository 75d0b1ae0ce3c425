package com.jalrero.megao.base;

import com.jalrero.megao.base.mvp.ApiBaseBean;

/** The server's envelope under the name the bean.api beans extend. */
public class BaseApiBean extends ApiBaseBean {
}
