/*
 * Sends the created order's Data to the pay screen as a parcel. The whole object is turned into
 * one JSON string with Gson and parsed back on the other side.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 下单: the created order, whose data the pay screen receives.
 */
public class ApiOrderAddTwoBean extends ApiBeanAbstact {
    public Data data;

    /** The created order's payment data, passed to the pay screen as a parcel. */
    public static class Data implements android.os.Parcelable {
        public String order_id;
        public String order_confirm_unique_code;
        /**
         * Has its own order_id beside the outer one, plus the total price as a double.
         */
        public OrderData order_data;

        public static class OrderData {
            public String order_id;
            public double total_price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // Serialising with Gson carries the nested OrderData without hand-written parcel code.
            // A field added to Data or OrderData travels too, as long as Gson can map it.
            dest.writeString(new com.google.gson.Gson().toJson(this));
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(android.os.Parcel in) {
                return new com.google.gson.Gson().fromJson(in.readString(), Data.class);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
