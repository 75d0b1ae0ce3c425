/*
 * Response holder whose data payload stays an untyped Object, with no conversion.
 */
package com.jalrero.megao.entity.init;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class NetEmptyDataBean extends ApiBaseBean {
    public Object data;

}
