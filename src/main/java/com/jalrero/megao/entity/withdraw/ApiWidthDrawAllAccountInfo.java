/*
 * Models a user's withdrawal accounts: Data splits them into a Bankcard group and an Alipay group,
 * each pairing a status string with a list of account records. AlipayList and BankList implement
 * Android's Parcelable, so one record can be written to a Parcel and rebuilt through its CREATOR.
 */
package com.jalrero.megao.entity.withdraw;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiWidthDrawAllAccountInfo extends ApiBaseBean {
    public Data data;


    public static class Data{
        public Bankcard bankcard;
        public Alipay alipay;
    }

    public static class Alipay{
        public String status;
        public List<AlipayList> list;
    }

    public static class AlipayList implements Parcelable {
        public String id;
        public String alipay_account;
        public String alipay_name;

        /**
         * Reads the three strings in the same order writeToParcel writes them; swapping either
         * side would shift every value into the wrong field. It is the only constructor, so
         * building one needs a Parcel.
         */
        protected AlipayList(Parcel in) {
            id = in.readString();
            alipay_account = in.readString();
            alipay_name = in.readString();
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(alipay_account);
            dest.writeString(alipay_name);
        }
        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Android looks up this static CREATOR field to rebuild the object; newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<AlipayList> CREATOR = new Creator<AlipayList>() {
            @Override
            public AlipayList createFromParcel(Parcel in) {
                return new AlipayList(in);
            }

            @Override
            public AlipayList[] newArray(int size) {
                return new AlipayList[size];
            }
        };
    }

    public static class Bankcard
    {
        public String status;
        public List<BankList> list;
    }

    public static class BankList implements Parcelable {


        public String id;
        public String province_id;
        public String province;
        public String city_id;
        public String city;
        public String bank_id;
        public String bank_name;
        public String sub_branch;
        public String account_holder;
        public String card_num;

        /**
         * Reads ten strings in the order writeToParcel writes them; a new field must go at the
         * matching position in both methods.
         */
        protected BankList(Parcel in) {
            id = in.readString();
            province_id = in.readString();
            province = in.readString();
            city_id = in.readString();
            city = in.readString();
            bank_id = in.readString();
            bank_name = in.readString();
            sub_branch = in.readString();
            account_holder = in.readString();
            card_num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(province_id);
            dest.writeString(province);
            dest.writeString(city_id);
            dest.writeString(city);
            dest.writeString(bank_id);
            dest.writeString(bank_name);
            dest.writeString(sub_branch);
            dest.writeString(account_holder);
            dest.writeString(card_num);
        }

        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Rebuilds a BankList by passing the Parcel to the protected constructor.
         */
        public static final Creator<BankList> CREATOR = new Creator<BankList>() {
            @Override
            public BankList createFromParcel(Parcel in) {
                return new BankList(in);
            }

            @Override
            public BankList[] newArray(int size) {
                return new BankList[size];
            }
        };
    }
}
