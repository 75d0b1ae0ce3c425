/*
 * Wraps the home popup in pop_list, whose nested bean carries the picture, its size and the
 * RxUrlBean a tap leads to.
 */
package com.jalrero.megao.bean.rx;


/**
 * The home popup ad.
 */
public class RxPopupAdBean {
    private RxPopupListBean pop_list;

    public RxPopupListBean getPop_list() {
        return pop_list;
    }

    public static class RxPopupListBean {
        private String image;
        /**
         * width and height default to 0 when not set, so a height/width ratio taken from them
         * needs a zero check first.
         */
        private int width;
        private int height;
        private RxUrlBean url;

        public String getImage() {
            return image;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public RxUrlBean getUrl() {
            return url;
        }
    }
}
