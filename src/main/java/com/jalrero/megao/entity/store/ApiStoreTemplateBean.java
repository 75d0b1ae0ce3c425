/*
 * Describes a store's profit template. Data pairs the currently selected CommFeild with an
 * OptionTemp that groups the available CommFeild choices into agency, default and platform lists.
 * Four int ratio and flag fields sit beside them. Every field is private, and getters and setters
 * only store and return references. Gson's SerializedName maps the JSON key "default" onto a
 * field, because Java does not allow default as an identifier.
 */
package com.jalrero.megao.entity.store;

import com.google.gson.annotations.SerializedName;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiStoreTemplateBean extends ApiBeanAbstact{
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All four int fields start at 0 until a setter or deserialization assigns them.
     */
    public static class Data {
        private OptionTemp option;
        private CommFeild selected;
        private int tpl_profit_ratio;
        private int default_profit_ratio;
        /**
         * Declared as an int rather than a boolean; nothing here gives meaning to its values.
         */
        private int is_profit_default;
        private int custom_profit_ratio;

        public int getCustom_profit_ratio() {
            return custom_profit_ratio;
        }

        public int getDefault_profit_ratio() {
            return default_profit_ratio;
        }

        public int getIs_profit_default() {
            return is_profit_default;
        }

        public OptionTemp getOption() {
            return option;
        }

        public CommFeild getSelected() {
            return selected;
        }

        public int getTpl_profit_ratio() {
            return tpl_profit_ratio;
        }

        public void setCustom_profit_ratio(int custom_profit_ratio) {
            this.custom_profit_ratio = custom_profit_ratio;
        }

        public void setDefault_profit_ratio(int default_profit_ratio) {
            this.default_profit_ratio = default_profit_ratio;
        }

        public void setIs_profit_default(int is_profit_default) {
            this.is_profit_default = is_profit_default;
        }

        public void setOption(OptionTemp option) {
            this.option = option;
        }

        public void setSelected(CommFeild selected) {
            this.selected = selected;
        }

        public void setTpl_profit_ratio(int tpl_profit_ratio) {
            this.tpl_profit_ratio = tpl_profit_ratio;
        }
    }

    /**
     * The three lists share the CommFeild type, so one entry shape serves agency, default and
     * platform options.
     */
    public static class OptionTemp {
        private List<CommFeild> agency;
        /**
         * Without this annotation the field would only match a key named defaultItem, and the
         * "default" list would stay null.
         */
        @SerializedName("default")
        private List<CommFeild> defaultItem;
        private List<CommFeild> platform;

        public List<CommFeild> getAgency() {
            return agency;
        }

        /**
         * The accessor pair is named getDefault/setDefault, not after the defaultItem field. Code
         * that looks the list up by its field name will not find it under "default".
         */
        public List<CommFeild> getDefault() {
            return defaultItem;
        }

        public List<CommFeild> getPlatform() {
            return platform;
        }

        public void setAgency(List<CommFeild> agency) {
            this.agency = agency;
        }

        public void setDefault(List<CommFeild> defaultX) {
            this.defaultItem = defaultX;
        }

        public void setPlatform(List<CommFeild> platform) {
            this.platform = platform;
        }
    }

    /**
     * Every part, including value, is a String, so a numeric value must be parsed by whoever reads
     * it.
     */
    public static class CommFeild{
        private String value;
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }



}
