/*
 * Moves only the watermark text between screens. writeToParcel writes data.content as one string,
 * and CREATOR rebuilds a bean whose data always holds that string. The envelope's status and error
 * fields are not written to the parcel.
 */
package com.jalrero.megao.entity.editshare;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 默认水印: the watermark text (data.content), passed to the watermark screen as a Parcelable.
 */
public class ApiDefaultMarkBean extends ApiBeanAbstact implements Parcelable {

    public Data data;

    public static class Data {
        public String content;
    }

    public ApiDefaultMarkBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A missing data object is written as a null string, so it is read back as a Data with
        // null content, not as a null data.
        dest.writeString(data == null ? null : data.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApiDefaultMarkBean> CREATOR = new Creator<ApiDefaultMarkBean>() {
        @Override
        public ApiDefaultMarkBean createFromParcel(Parcel in) {
            ApiDefaultMarkBean bean = new ApiDefaultMarkBean();
            bean.data = new Data();
            bean.data.content = in.readString();
            return bean;
        }

        @Override
        public ApiDefaultMarkBean[] newArray(int size) {
            return new ApiDefaultMarkBean[size];
        }
    };
}
