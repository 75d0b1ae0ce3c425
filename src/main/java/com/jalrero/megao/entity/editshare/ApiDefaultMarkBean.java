package com.jalrero.megao.entity.editshare;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 默认水印: passed to the watermark screens as a Parcelable; no screen in the tree reads its fields.
 */
public class ApiDefaultMarkBean extends ApiBeanAbstact implements Parcelable {

    public ApiDefaultMarkBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApiDefaultMarkBean> CREATOR = new Creator<ApiDefaultMarkBean>() {
        @Override
        public ApiDefaultMarkBean createFromParcel(Parcel in) {
            return new ApiDefaultMarkBean();
        }

        @Override
        public ApiDefaultMarkBean[] newArray(int size) {
            return new ApiDefaultMarkBean[size];
        }
    };
}
