/*
 * Describes a home page payload as nested public fields with no logic. The data field carries a
 * category switch and a category list, while list carries paging counters and the modules of one
 * page. Each module holds details, each detail holds display attributes and a list of items, and
 * each item may nest category, brand and goods lists. Items extend BaseJumpDataBean, so the shared
 * jump fields sit beside their own fields. CateAndBrandList serves categories and brands alike.
 * Fields that are never set keep their Java defaults, so lists may be null.
 */
package com.jalrero.megao.entity.home;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiHomeDataBean extends ApiBaseBean {


    public Data data;

    public DataList list;


    public static class Data {
        public int show_category;
        public List<CateAndBrandList> goods_cat;
    }

    public static class DataList {
        public int current_page;
        //页面标题
        public String page_title;
        //是否显示供应链模块
        public int show_gyl;
        public int last_page;
        public int per_page;
        public int total;
        public List<ModuleData> data;
    }

    /**
     *  组装模块的数据结构
     */
    public static class ModuleData {
        //模块id
        public String id;
        //模块标题
        public String title;
        //模块副标题
        public String vice_title;
        //模块数据
        public List<Details> details;
    }

    public static class Details {
        public String id;
        public int type;
        public String type_sort;
        public int mod_status;
        public int brand_is_show;
        public Attr attr;
        public List<DetailData> data;
    }

    public static class Attr {
        public String bg_color;
        public int height;
        /**
         * Repeats mod_status from Details; the two are separate fields and are set independently.
         */
        public int mod_status;
    }

    //最终模块数据
    public static class DetailData extends BaseJumpDataBean {

        public String sort;
        public int is_skip;
        public int skip_type;
        public String shop_index_mod_id;
        public String image;
        /**
         * Sizes are floats here, while BannerItem keeps int img_width and img_height plus separate
         * float fields.
         */
        public float img_width;
        public float img_height;
        public String goods_ids;
        public List<CateAndBrandList> cate_list;
        public List<CateAndBrandList> brand_list;
        //如果是商品的数据，就有下面参数
        public List<GoodsList> goods_list;
    }

    public static class CateAndBrandList {
        public String id;
        public String name;
        public String logo;
    }

    public static class GoodsList {
        public String id;
        public String fra_id;
        public String fra_title;
        public String cover;
        /**
         * Starts as an empty string instead of null, so reading it before any assignment returns
         * an empty string rather than null.
         */
        public String name = "";
        public String restrict_num;
        public String fra_name;
        public double sale_price;
        public double cost_price;
        public int is_on;//1已上架 2未上架
        public int is_sell_out;//1在售 2售罄
        public double shop_sale_price;
        public int activity_id;//活动id
        public String activity_logo;// 活动logo
        public String new_goods_logo;//新商品logo
        public double fra_preferential_price;
        public String fra_critical_num;//起批数量
        //该规格对应的限购信息,是否限购，0不限购，1限购
        public int is_restrict;
        //限购活动开始时间
        public long activity_start_time;
        //限购活动结束时间
        public long activity_end_time;
        public int is_bracket;
        public int skip_type;
    }


}
