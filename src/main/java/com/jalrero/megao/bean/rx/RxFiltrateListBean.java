/*
 * Models a two-level filter tree: the outer list holds groups, and each group holds its find
 * entries. Each level has its own selection flag, and only these flags have setters, so callers
 * can toggle a selection in place. Ids and names are read-only.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * The filter panel's groups (filtrate_list), each with the entries to find by.
 */
public class RxFiltrateListBean {
    private List<FiltrateListBean> filtrate_list;

    public List<FiltrateListBean> getFiltrate_list() {
        return filtrate_list;
    }

    public static class FiltrateListBean {
        /**
         * cate_id is a String here, while RxFiltrateCateListBean holds it as an int, so comparing
         * the two needs a conversion.
         */
        private String cate_id;
        private String name;
        /**
         * The group flag is independent of its entries' flags, and setting it changes none of
         * them.
         */
        private boolean is_select_filtrate;
        private List<FindListBean> find_list;

        public String getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        /**
         * The getter keeps the field's name instead of the isX pattern, so callers write
         * is_select_filtrate().
         */
        public boolean is_select_filtrate() {
            return is_select_filtrate;
        }

        public void setIs_select_filtrate(boolean is_select_filtrate) {
            this.is_select_filtrate = is_select_filtrate;
        }

        public List<FindListBean> getFind_list() {
            return find_list;
        }

        public static class FindListBean {
            private String cate_id;
            private String name;
            private boolean is_find_select;

            public String getCate_id() {
                return cate_id;
            }

            public String getName() {
                return name;
            }

            public boolean is_find_select() {
                return is_find_select;
            }

            public void setIs_find_select(boolean is_find_select) {
                this.is_find_select = is_find_select;
            }
        }
    }
}
