/*
 * Carries video playback data in Data.aliyunvod. AliyunVod implements Android's Parcelable so it
 * can be passed through a Parcel. writeToParcel and the Parcel constructor must handle the three
 * strings in the same order.
 */
package com.jalrero.megao.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiVideoInfoBean extends ApiBaseBean {

    public Data data;

    public static class Data {
        public AliyunVod aliyunvod;

    }

    /**
     * Its only constructor takes a Parcel, so Java supplies no no-argument constructor.
     */
    public static class AliyunVod implements Parcelable {
        public String VideoId;
        public String PlayAuth;
        public String cover;

        /**
         * Reads VideoId, PlayAuth, cover in the order writeToParcel writes them. Swapping two
         * reads would silently assign one string to the wrong field.
         */
        protected AliyunVod(Parcel in) {
            VideoId = in.readString();
            PlayAuth = in.readString();
            cover = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VideoId);
            dest.writeString(PlayAuth);
            dest.writeString(cover);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are written into the Parcel.
            return 0;
        }

        /**
         * Android finds this by the exact static field name CREATOR when it rebuilds an AliyunVod,
         * so it must stay public, static and named as is.
         */
        public static final Creator<AliyunVod> CREATOR = new Creator<AliyunVod>() {
            @Override
            public AliyunVod createFromParcel(Parcel in) {
                return new AliyunVod(in);
            }

            @Override
            public AliyunVod[] newArray(int size) {
                return new AliyunVod[size];
            }
        };
    }
}
