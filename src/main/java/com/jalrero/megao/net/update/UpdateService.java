package com.jalrero.megao.net.update;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Asks the module API for the newest version (method Version.versionInfo).
 */
public class UpdateService extends CheckWorker {

    @Override
    public String check(CheckEntity entity) throws Exception {
        entity.getHeaders().put("method", "Version.versionInfo");
        return super.check(entity);
    }
}
