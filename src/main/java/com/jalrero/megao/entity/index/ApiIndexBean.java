/*
 * Models an index response through private fields and plain getters and setters, with no other
 * logic. The top-level data field carries a category switch and a category list, while list
 * carries paging counters and a page of modules. A module holds details, a detail holds an Attr
 * and cell data, and each cell may nest goods, category and brand lists. The nesting mirrors
 * ApiHomeDataBean, but here cells declare their jump fields themselves instead of extending
 * BaseJumpDataBean. Every list getter and setter passes the same reference through without
 * copying, so changes made through a returned list show up in the bean.
 */
package com.jalrero.megao.entity.index;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiIndexBean extends ApiBeanAbstact {

    /**
     * Category part of the response; it stays null until assigned.
     */
    private CateData data;
    /**
     * Paged module part of the response, kept apart from data and read through getList.
     */
    private ApiIndex list;

    public CateData getData() {
        return data;
    }

    public void setData(CateData data) {
        this.data = data;
    }

    public ApiIndex getList() {
        return list;
    }

    public void setList(ApiIndex list) {
        this.list = list;
    }


    /**
     * Category header. show_category is kept as a raw int with no checks, and goods_cat holds the
     * category entries.
     */
    public static class CateData{
        private int show_category;

        private List<CateItem> goods_cat;

        /**
         * Plain accessor; an unset value reads as zero.
         */
        public int getShow_category() {
            return show_category;
        }

        public void setShow_category(int show_category) {
            this.show_category = show_category;
        }

        /**
         * Returns the stored category list reference, or null if it was never set.
         */
        public List<CateItem> getGoods_cat() {
            return goods_cat;
        }

        public void setGoods_cat(List<CateItem> goods_cat) {
            this.goods_cat = goods_cat;
        }
    }

    /**
     * One category entry with id, name and logo as strings. Unlike ApiIndex_Brand_Cate, it keeps
     * the implicit no-argument constructor, so all three fields start null.
     */
    public static class CateItem{
        private String id;
        private String name;
        private String logo;

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One page of modules together with its paging numbers. current_page and last_page are stored
     * as given, with no check that one does not exceed the other.
     */
    public static class ApiIndex {
        private int current_page;
        private int last_page;
        private String page_title;



        private List<ApiIndex_Data> data ;

        /**
         * Explicit no-argument constructor that leaves every field at its default: zero for the
         * page numbers and null for the title and the list.
         */
        public ApiIndex(){

        }
        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setData(List<ApiIndex_Data> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPage_title(String page_title) {
            this.page_title = page_title;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers must check for null
         * before iterating.
         */
        public List<ApiIndex_Data> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPage_title() {
            return page_title;
        }

    }

    /**
     * A module: id, title and vice_title strings plus its list of details, matching
     * ApiHomeDataBean.ModuleData field for field.
     */
    public static class ApiIndex_Data {

        private String id;
        private String title;
        private String vice_title;
        private List<ApiIndex_Details> details;

        public void setDetails(List<ApiIndex_Details> details) {
            this.details = details;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVice_title(String vice_title) {
            this.vice_title = vice_title;
        }

        public List<ApiIndex_Details> getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVice_title() {
            return vice_title;
        }
    }

    /**
     * A detail within a module. Compared with ApiHomeDataBean.Details, it has no id or type_sort,
     * and its Attr lacks mod_status.
     */
    public static class ApiIndex_Details {
        private int type;
        private int mod_status;
        private int brand_is_show;
        private Attr attr;
        private List<ApiIndex_Cell_Data> data;

        public void setAttr(Attr attr) {
            this.attr = attr;
        }

        public void setBrand_is_show(int brand_is_show) {
            this.brand_is_show = brand_is_show;
        }

        public void setData(List<ApiIndex_Cell_Data> data) {
            this.data = data;
        }

        public void setMod_status(int mod_status) {
            this.mod_status = mod_status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Attr getAttr() {
            return attr;
        }

        public int getBrand_is_show() {
            return brand_is_show;
        }

        /**
         * Hands out the live cell list; adding or removing entries through it changes this detail
         * directly.
         */
        public List<ApiIndex_Cell_Data> getData() {
            return data;
        }

        public int getMod_status() {
            return mod_status;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Display attributes. bg_color stays a raw string and height a plain int; neither is validated
     * or converted here.
     */
    public static class Attr {
        private String bg_color;
        private int height;

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getBg_color() {
            return bg_color;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * One cell of a detail. It declares id, link, goods_id, fra_id and link_shop_page_id itself,
     * matching names in BaseJumpDataBean without extending it, so code typed against that base
     * class cannot accept a cell. Image sizes are floats, and cate_list and brand_list share
     * ApiIndex_Brand_Cate.
     */
    public static class ApiIndex_Cell_Data {
        private float img_width;
        private float img_height;
        private String id;
        private String image;
        private int skip_type;
        private String link;
        private String goods_id;
        private String fra_id;
        private String link_shop_page_id;
        private int type;
        private List<ApiIndex_Goods> goods_list;
        private List<ApiIndex_Brand_Cate> cate_list;
        private List<ApiIndex_Brand_Cate> brand_list;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setBrand_list(List<ApiIndex_Brand_Cate> brand_list) {
            this.brand_list = brand_list;
        }

        public void setCate_list(List<ApiIndex_Brand_Cate> cate_list) {
            this.cate_list = cate_list;
        }

        public void setGoods_list(List<ApiIndex_Goods> goods_list) {
            this.goods_list = goods_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_height(float img_height) {
            this.img_height = img_height;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setLink_shop_page_id(String link_shop_page_id) {
            this.link_shop_page_id = link_shop_page_id;
        }

        public void setSkip_type(int skip_type) {
            this.skip_type = skip_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setImg_width(float img_width) {
            this.img_width = img_width;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public List<ApiIndex_Brand_Cate> getBrand_list() {
            return brand_list;
        }

        public List<ApiIndex_Brand_Cate> getCate_list() {
            return cate_list;
        }

        public List<ApiIndex_Goods> getGoods_list() {
            return goods_list;
        }

        public String getId() {
            return id;
        }

        public float getImg_height() {
            return img_height;
        }

        public String getFra_id() {
            return fra_id;
        }

        public String getLink_shop_page_id() {
            return link_shop_page_id;
        }

        public int getSkip_type() {
            return skip_type;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public float getImg_width() {
            return img_width;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * Entry type shared by the category and brand lists of a cell.
     */
    public static class ApiIndex_Brand_Cate {

        private String id;
        private String name;
        private String logo;

        /**
         * This is the only constructor, so creating one in code requires passing an id, which may
         * itself be null; name and logo start null.
         */
        public ApiIndex_Brand_Cate(String id) {
            this.id = id;
        }



        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            // Returns the id as stored, including a null passed to the constructor.
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One goods entry inside a cell. Prices are doubles and activity times are longs, while
     * restrict_num and fra_critical_num are kept as strings, so any numeric use of them needs
     * parsing first.
     */
    public static class ApiIndex_Goods {
        //名字
        private String name;
        //供应端图片
        private String cover;
        //供应端ID
        private String id;
        //供应商ID
        private String fra_id;
        //供应商名字
        private String fra_name;
        //供货价
        private double fra_preferential_price;
        //零售价/吊牌价
        private double sale_price;
        //零售价/吊牌价
        private double shop_sale_price;
        //每人限购-现在逻辑是提交订单之后再触发验证该规格0，1限购
        private String restrict_num;
        //1新货 2热卖 3推荐 4清仓甩卖 5代发货（1>=多个逗号隔开） ,在这个里  ，推荐商品时，该字段无效
        private String new_goods_logo;
        //该规格活动logo
        private String activity_logo;
        //该规格是否在售 1在售 2售罄
        private int is_sell_out;
        //该规格对应的限购信息,是否限购，0不限购，1限购
        private int is_restrict;
        //限购活动开始时间
        private long activity_start_time;
        //限购活动结束时间
        private long activity_end_time;
        //最小起批量
        private String fra_critical_num;

        private String fra_title;

        /**
         * Each setter stores its argument as given; for instance, nothing checks that
         * activity_end_time falls after activity_start_time.
         */
        public void setActivity_end_time(long activity_end_time) {
            this.activity_end_time = activity_end_time;
        }

        public void setActivity_start_time(long activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setFra_name(String fra_name) {
            this.fra_name = fra_name;
        }

        /**
         * Prices are doubles, so a value such as 0.1 is held as a binary approximation and sums
         * can drift by tiny fractions; the bean does no rounding.
         */
        public void setFra_preferential_price(double fra_preferential_price) {
            this.fra_preferential_price = fra_preferential_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_restrict(int is_restrict) {
            this.is_restrict = is_restrict;
        }

        public void setIs_sell_out(int is_sell_out) {
            this.is_sell_out = is_sell_out;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_goods_logo(String new_goods_logo) {
            this.new_goods_logo = new_goods_logo;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setShop_sale_price(double shop_sale_price) {
            this.shop_sale_price = shop_sale_price;
        }

        public void setActivity_logo(String activity_logo) {
            this.activity_logo = activity_logo;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFra_title(String fra_title) {
            this.fra_title = fra_title;
        }

        public void setRestrict_num(String restrict_num) {
            this.restrict_num = restrict_num;
        }

        public void setFra_critical_num(String fra_critical_num) {
            this.fra_critical_num = fra_critical_num;
        }

        /**
         * Times come back as the raw longs stored; the class applies no unit, time zone or
         * conversion.
         */
        public long getActivity_end_time() {
            return activity_end_time;
        }

        public long getActivity_start_time() {
            return activity_start_time;
        }

        public String getFra_id() {
            return fra_id;
        }

        public String getFra_name() {
            return fra_name;
        }

        public double getFra_preferential_price() {
            return fra_preferential_price;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw int; the class does not check it against 0 or 1 or relate it to
         * restrict_num.
         */
        public int getIs_restrict() {
            return is_restrict;
        }

        /**
         * Raw int as received; the class does not confine it to 1 or 2.
         */
        public int getIs_sell_out() {
            return is_sell_out;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the raw string; any splitting on commas, as the field comment describes, is left
         * to the caller.
         */
        public String getNew_goods_logo() {
            return new_goods_logo;
        }

        public double getSale_price() {
            return sale_price;
        }

        public double getShop_sale_price() {
            return shop_sale_price;
        }


        public String getActivity_logo() {
            return activity_logo;
        }

        public String getCover() {
            return cover;
        }

        public String getFra_title() {
            return fra_title;
        }

        public String getRestrict_num() {
            return restrict_num;
        }

        public String getFra_critical_num() {
            return fra_critical_num;
        }
    }
}
