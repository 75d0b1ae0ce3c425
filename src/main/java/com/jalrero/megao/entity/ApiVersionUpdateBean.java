/*
 * Carries an update-check result. Data holds the is_update boolean and an UpdateInfo with the
 * target version as text and as a number, a download link, release notes and two int flags,
 * is_remind and is_coerce. Nothing here compares versions or decides whether to prompt; the
 * getters only return stored values.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 检测更新 公用
 */
public class ApiVersionUpdateBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built and passed to setUpdate_info without an outer instance.
     */
    public static class UpdateInfo {

        private int is_remind;
        private int is_coerce;
        /**
         * As an int it compares by number, so 10 > 9 holds, while the strings "10" and "9" compare
         * the other way.
         */
        private int version_num;
        private String version;
        /**
         * Stored as given; nothing here checks that it is a valid link.
         */
        private String download_url;
        private String content;

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getIs_coerce() {
            return is_coerce;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public String getVersion() {
            return version;
        }

        public int getVersion_num() {
            return version_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setIs_coerce(int is_coerce) {
            this.is_coerce = is_coerce;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersion_num(int version_num) {
            this.version_num = version_num;
        }
    }

    public static class Data {

        /**
         * No rule ties this to is_update, so it can be null even when is_update is true.
         */
        private UpdateInfo update_info;
        /**
         * The boolean getter for it is named isIs_update, with the "is" prefix added to the field
         * name.
         */
        private boolean is_update;

        public UpdateInfo getUpdate_info() {
            return update_info;
        }

        public boolean isIs_update() {
            return is_update;
        }

        public void setIs_update(boolean is_update) {
            this.is_update = is_update;
        }

        public void setUpdate_info(UpdateInfo update_info) {
            this.update_info = update_info;
        }
    }
}
