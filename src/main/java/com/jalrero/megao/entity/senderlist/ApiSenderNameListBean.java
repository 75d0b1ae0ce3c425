/*
 * Maps one page of sender names from the server's JSON. The outer list object holds the paging
 * fields from BaseRefreshBean, and its own list holds the rows. Each row can be put into an Intent
 * or Bundle as a Parcelable whose whole content is a single JSON string.
 */
package com.jalrero.megao.entity.senderlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.jalrero.megao.entity.BaseRefreshBean;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * One page of the agency's sender names (list.list), with the paging of BaseRefreshBean.
 */
public class ApiSenderNameListBean extends ApiBeanAbstact {

    public Page list;

    public static class Page extends BaseRefreshBean {
        public List<Data> list;
    }

    /** One sender name; passed to the edit screen as a parcel. */
    public static class Data implements Parcelable {
        public String id;
        public String sender_name;
        public int is_enable;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the whole row as one Gson string. createFromParcel must read exactly this one
            // string back, so a new field only has to be something Gson can serialize.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), Data.class);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
