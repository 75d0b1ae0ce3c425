package com.jalrero.megao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The goods album: pages of shared goods posts (text, labels, pictures, a video), and the cells
 * that the album grids show for one post.
 */
public class ApiHomeBannerBean extends ApiBeanAbstact {

    /** One page of album posts (list.data), with the paging of BaseRefreshBean. */
    public static class ApiAlbumBean extends ApiBeanAbstact {
        public Data list;

        public static class Data extends BaseRefreshBean {
            public List<ApiPageData> data;
        }

        /** One album post; passed between screens as a parcel. */
        public static class ApiPageData implements Parcelable {
            public String id;
            public String name;
            public String cover;
            public String share_content;
            public double cost_price_min;
            public double cost_price_max;
            public int top;
            public List<Label> label;
            public List<Image> images;
            public Video video;
            public ShareTime share_time;
            /** Whether the post's text is shown whole; kept on the client only. */
            public transient boolean isFold;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(new Gson().toJson(this));
                dest.writeInt(isFold ? 1 : 0);
            }

            public static final Creator<ApiPageData> CREATOR = new Creator<ApiPageData>() {
                @Override
                public ApiPageData createFromParcel(Parcel in) {
                    ApiPageData data = new Gson().fromJson(in.readString(), ApiPageData.class);
                    data.isFold = in.readInt() == 1;
                    return data;
                }

                @Override
                public ApiPageData[] newArray(int size) {
                    return new ApiPageData[size];
                }
            };
        }

        public static class Label {
            public String id;
            public String name;
            public boolean selected;
        }

        public static class Image {
            public String path;
        }

        public static class Video {
            public String id;
            public String cover_url;
        }

        public static class ShareTime {
            /** When the post was last saved or shared, in milliseconds; 0 for never. */
            public long last_share_at;
        }
    }

    /** One cell of a post's picture grid: a picture, or the video's cover. */
    public static class ApiAlbumGrideChildItemBean {
        public String cover;
        public boolean isVideo;
        public String videoId;
    }
}
