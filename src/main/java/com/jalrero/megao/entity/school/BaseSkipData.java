/*
 * Base fields that ApiCourseListBean.Data and ApiSchoolAdvertBean.Data inherit: skip_type, link
 * targets, title, content and a nested VideoInfo.
 */
package com.jalrero.megao.entity.school;

public class BaseSkipData {
    
    public int skip_type;
    public String link;
    public String link_shop_page_id;
    public String title;
    public String content;
    public VideoInfo video_info;
    
    public static class VideoInfo {
        public String id;
        /**
         * Kept as a long, unlike the string id and cover_url.
         */
        public long duration;
        public String cover_url;
    }
}
