package com.jalrero.megao.net.update;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Reads the module API's answer ({status: true, data: {version_code, version_name, url, content, is_force}}) into an
 * Update; any other answer, or one without a version, means there is no update.
 */
public class UpdateParser extends org.lzh.framework.updatepluginlib.base.UpdateParser {

    @Override
    public Update parse(String httpResponse) {
        JsonObject root = JsonParser.parseString(httpResponse).getAsJsonObject();
        JsonElement data = root.get("data");
        if (!root.has("status") || !root.get("status").getAsBoolean() || data == null || !data.isJsonObject()
                || !data.getAsJsonObject().has("version_code")) {
            return null;
        }
        JsonObject version = data.getAsJsonObject();
        Update update = new Update();
        update.setVersionCode(version.get("version_code").getAsInt());
        update.setVersionName(version.get("version_name").getAsString());
        update.setUpdateUrl(version.get("url").getAsString());
        update.setUpdateContent(version.get("content").getAsString());
        update.setForced(version.get("is_force").getAsInt() == 1);
        return update;
    }
}
