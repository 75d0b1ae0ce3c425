package com.jalrero.megao.update;

import android.util.Log;

import b.c.c.f_2;

import com.jalrero.megao.entity.ApiVersionUpdateBean;

import i.c.a.a.e.m;

public class UpdateParser extends m {

    private String logTag = UpdateParser.class.getSimpleName();

    public UpdateParser() {
    }


    @Override
    public i.c.a.a.h.b_2 a(String json) throws Exception {
        // Returned empty when no update is flagged or update_info is missing.
        i.c.a.a.h.b_2 beanUpdate = new i.c.a.a.h.b_2();
        // 请求响应结果
        f_2 jsonHelper = new f_2();
        // Parse errors propagate to the caller through throws Exception.
        ApiVersionUpdateBean apiVersionUpdateBean = jsonHelper.n(json, ApiVersionUpdateBean.class);
        ApiVersionUpdateBean.Data data = apiVersionUpdateBean.getData();

        // 判断是否需要升级
        if (data != null && data.isIs_update() && data.getUpdate_info() != null) {

            // 升级设置，这里根据服务器返回字段作相应调整
            beanUpdate.n(data.getUpdate_info().getVersion());
            beanUpdate.m(data.getUpdate_info().getVersion_num());
            beanUpdate.k(data.getUpdate_info().getContent());
            beanUpdate.l(data.getUpdate_info().getDownload_url());
            Log.d(logTag, "parse: " + beanUpdate.c());

            // 是否是强制更新
            beanUpdate.h(data.getUpdate_info().getIs_coerce() == 1);

        }
        return beanUpdate;
    }
}
