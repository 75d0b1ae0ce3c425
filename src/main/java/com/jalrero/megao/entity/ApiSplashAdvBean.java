package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.Objects;

/**
 * The splash ad: the picture shown at start, and whether to show it.
 */
public class ApiSplashAdvBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String cover;
        private int is_show;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public int getIs_show() {
            return is_show;
        }

        /** Two ads are the same when id, picture and show flag are. */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            Data other = (Data) o;
            return is_show == other.is_show && Objects.equals(id, other.id) && Objects.equals(cover, other.cover);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, cover, is_show);
        }
    }
}
