/*
 * Holds the navigation items of a home response; each item orders itself by its numeric sort
 * value.
 */
package com.jalrero.megao.entity.home;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiHomeNavBean extends ApiBeanAbstact {
    public ApiHomeNavData data;

    public static class ApiHomeNavData {
        public List<ApiHomeNavDetailItem> nav;
    }

    public static class ApiHomeNavDetailItem implements Comparable<ApiHomeNavDetailItem> {
        public String content;
        public String skip_type;
        public String link_shop_page_id;
        public String link_shop_page_name;
        public String sort;
        public String title;

        /**
         * Orders by sort, largest first. With sort "5" against "3" it returns -1, so sorting puts
         * 5 first. A null or non-numeric sort makes parseInt throw NumberFormatException.
         */
        @Override
        public int compareTo(ApiHomeNavDetailItem o) {
            if (Integer.parseInt(sort) < Integer.parseInt(o.sort))
                return 1;
            if (Integer.parseInt(sort) == Integer.parseInt(o.sort))
                return 0;
            return -1;
        }
    }
}
