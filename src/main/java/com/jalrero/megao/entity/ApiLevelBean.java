package com.jalrero.megao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 我的等级: the current level, the conditions of the next levels (one list per level, any list
 * met is enough), the level rule text and the privileges.
 */
public class ApiLevelBean extends ApiBeanAbstact {
    public Data data;

    public static class Data {
        public String name;
        public String icon_url;
        public String desc;
        public String grade_rule;
        public List<List<NextLevel>> next_level;
        public List<PrivilegeIntroduce> privilege_introduce;
    }

    /**
     * One condition: value reached of next_value; is_price 1 means amounts in yuan.
     */
    public static class NextLevel {
        public String name;
        public int value;
        public int next_value;
        public int is_price;
    }

    /**
     * A privilege's name and description, passed to the introduction screen as a Parcelable.
     */
    public static class PrivilegeIntroduce implements Parcelable {
        public String name;
        public String desc;

        public PrivilegeIntroduce() {
        }

        protected PrivilegeIntroduce(Parcel in) {
            name = in.readString();
            desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PrivilegeIntroduce> CREATOR = new Creator<PrivilegeIntroduce>() {
            @Override
            public PrivilegeIntroduce createFromParcel(Parcel in) {
                return new PrivilegeIntroduce(in);
            }

            @Override
            public PrivilegeIntroduce[] newArray(int size) {
                return new PrivilegeIntroduce[size];
            }
        };
    }
}
