package com.jalrero.megao.net.update;

import com.blankj.utilcode.util.AppUtils;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Asks the module API for a version newer than the app's (method Version.versionInfo, data[version] the app's version code).
 */
public class UpdateService extends CheckWorker {

    @Override
    public String check(CheckEntity entity) throws Exception {
        entity.getHeaders().put("method", "Version.versionInfo");
        entity.getParams().put("data[version]", String.valueOf(AppUtils.getAppVersionCode()));
        return super.check(entity);
    }
}
