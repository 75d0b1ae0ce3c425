/*
 * Carries an upload result in Data: url, upload_id and origin_filename, all strings.
 */
package com.jalrero.megao.entity.upload;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiGetUploadBean extends ApiBaseBean {
    public Data data;

    public static class Data {
        public String url;
        
        public String upload_id;
        public String origin_filename;
    }
}
