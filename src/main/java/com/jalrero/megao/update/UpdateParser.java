/*
 * Turns the server's version-check JSON into the update plugin's Update model using Gson. Fields
 * are copied only when data is present, is_update is true and update_info exists.
 */
package com.jalrero.megao.update;

import android.util.Log;

import com.google.gson.Gson;

import com.jalrero.megao.entity.ApiVersionUpdateBean;

import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateParser extends org.lzh.framework.updatepluginlib.base.UpdateParser {

    private String logTag = UpdateParser.class.getSimpleName();

    public UpdateParser() {
    }


    @Override
    public Update parse(String json) throws Exception {
        Update beanUpdate = new Update();
        // 请求响应结果
        Gson jsonHelper = new Gson();
        // Malformed JSON makes Gson throw, and the exception leaves parse through its throws
        // clause.
        ApiVersionUpdateBean apiVersionUpdateBean = jsonHelper.fromJson(json, ApiVersionUpdateBean.class);
        ApiVersionUpdateBean.Data data = apiVersionUpdateBean.getData();

        // 判断是否需要升级
        if (data != null && data.isIs_update() && data.getUpdate_info() != null) {

            // 升级设置，这里根据服务器返回字段作相应调整
            beanUpdate.setVersionName(data.getUpdate_info().getVersion());
            // The server's version_num becomes the version code. Version becomes the display name.
            beanUpdate.setVersionCode(data.getUpdate_info().getVersion_num());
            beanUpdate.setUpdateContent(data.getUpdate_info().getContent());
            beanUpdate.setUpdateUrl(data.getUpdate_info().getDownload_url());
            Log.d(logTag, "parse: " + beanUpdate.getUpdateUrl());

            // 是否是强制更新
            beanUpdate.setForced(data.getUpdate_info().getIs_coerce() == 1);

        }
        // When no update applies, an Update with only its default field values is returned.
        return beanUpdate;
    }
}
