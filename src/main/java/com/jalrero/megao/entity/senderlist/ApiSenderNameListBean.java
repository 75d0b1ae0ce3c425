package com.jalrero.megao.entity.senderlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 寄件人名称列表 (one page): list.list holds the senders.
 */
public class ApiSenderNameListBean extends ApiBeanAbstact {
    public ListData list;

    public static class ListData {
        public int current_page;
        public int last_page;
        public List<Data> list;
    }

    /**
     * One sender name; is_enable 1 means enabled. Passed to the edit screen as a Parcelable.
     */
    public static class Data implements Parcelable {
        public String id;
        public String sender_name;
        public int is_enable;

        public Data() {
        }

        protected Data(Parcel in) {
            id = in.readString();
            sender_name = in.readString();
            is_enable = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(sender_name);
            dest.writeInt(is_enable);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
