/*
 * Models a goods detail record as plain nested holders: the outer bean carries a single Data, and
 * Data refers to an ActivityInfo, a CreditItem, a VideoInfo and lists of SkuItem, PropertyItem,
 * Lable and image items. No method computes or checks anything, because every accessor only reads
 * or writes one field, so values come back exactly as they were stored. Getters return the stored
 * list and array references themselves, so changes made through them are shared with the bean.
 * Unset references stay null and unset numbers stay 0, and callers must allow for that before
 * dereferencing or showing them.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.ApiImageItem;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * Its only own state is data, which stays null until setData is called, so calling
 * getData().getName() on a fresh instance throws a NullPointerException.
 */
public class ApiGoodsDetailsBean extends ApiBeanAbstact {
    private Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * A label tied to a goods record, made of the goods id, the label's own id and its name; all
     * three are strings and may be null.
     */
    public static class Lable {
        private String goods_id;
        private String label_id;
        private String name;

        public String getGoods_id() {
            return goods_id;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getName() {
            return name;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Describes one activity linked to the goods: amounts and prices are doubles, the time bounds
     * and discount are longs, and status, type and is_start are plain ints with no enum or range
     * check here.
     */
    public static class ActivityInfo {
        private double aim_amount;
        /**
         * aim_num is an int and aim_amount is a double; each is stored as given, and nothing here
         * links one to the other.
         */
        private int aim_num;
        private String desc;
        /**
         * Held as a long, unlike the double amounts beside it, so a fractional value cannot be
         * kept in this field.
         */
        private long discount;
        /**
         * start_time and end_time are raw longs; nothing here converts them or checks that the end
         * comes after the start.
         */
        private long end_time;
        private String id;
        /**
         * Stored as an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged.
         */
        private int is_start;
        private double reduced_amount;
        private double reduced_price;
        private long start_time;
        private int status;
        private String title;
        private int type;

        public double getAim_amount() {
            return aim_amount;
        }

        public int getAim_num() {
            return aim_num;
        }

        public String getDesc() {
            return desc;
        }

        public long getDiscount() {
            return discount;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_start() {
            return is_start;
        }

        public double getReduced_amount() {
            return reduced_amount;
        }

        public double getReduced_price() {
            return reduced_price;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAim_amount(double aim_amount) {
            this.aim_amount = aim_amount;
        }

        public void setAim_num(int aim_num) {
            this.aim_num = aim_num;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public void setReduced_amount(double reduced_amount) {
            this.reduced_amount = reduced_amount;
        }

        public void setReduced_price(double reduced_price) {
            this.reduced_price = reduced_price;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One SKU entry of the goods, with its own prices, three separate stock counts, and arrays of
     * property value ids and names that describe it.
     */
    public static class SkuItem {

        private double cost_price;
        private int erp_status;
        private String goods_id;
        private String id;
        private String image;
        /**
         * stock, now_stock and supply_stock are independent ints; no code here derives one from
         * another or keeps them consistent.
         */
        private int now_stock;
        /**
         * This per-SKU price is independent of the price fields on Data; nothing here rolls SKU
         * prices up into them.
         */
        private double sale_price;
        private int stock;
        private int supply_stock;
        /**
         * value_id_array and value_name_array are separate arrays, and nothing here keeps their
         * lengths or order aligned, so pairing them by index depends on the data supplied.
         */
        private String[] value_id_array;
        private String[] value_name_array;
        private double warehouse_price;

        public double getCost_price() {
            return cost_price;
        }

        public int getErp_status() {
            return erp_status;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getNow_stock() {
            return now_stock;
        }

        public double getSale_price() {
            return sale_price;
        }

        public int getStock() {
            return stock;
        }

        public int getSupply_stock() {
            return supply_stock;
        }

        /**
         * Returns the stored array itself, so writing into the result changes this SkuItem.
         */
        public String[] getValue_id_array() {
            return value_id_array;
        }

        public String[] getValue_name_array() {
            return value_name_array;
        }

        public double getWarehouse_price() {
            return warehouse_price;
        }

        public void setCost_price(double cost_price) {
            this.cost_price = cost_price;
        }

        public void setErp_status(int erp_status) {
            this.erp_status = erp_status;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setNow_stock(int now_stock) {
            this.now_stock = now_stock;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setSupply_stock(int supply_stock) {
            this.supply_stock = supply_stock;
        }

        /**
         * Keeps the caller's array reference rather than a copy, so later changes to that array
         * show up here.
         */
        public void setValue_id_array(String[] value_id_array) {
            this.value_id_array = value_id_array;
        }

        public void setValue_name_array(String[] value_name_array) {
            this.value_name_array = value_name_array;
        }

        public void setWarehouse_price(double warehouse_price) {
            this.warehouse_price = warehouse_price;
        }
    }

    /**
     * One value of a SKU property; enable and selected are false until set, and its own
     * sku_property_id is never checked against the PropertyItem that holds it.
     */
    public static class PropertyValueItem {

        private boolean enable;
        private boolean selected;
        private String sku_property_id;
        private String sku_property_value_id;
        private String sku_property_value_name;

        public String getSku_property_id() {
            return sku_property_id;
        }


        public String getSku_property_value_id() {
            return sku_property_value_id;
        }

        public String getSku_property_value_name() {
            return sku_property_value_name;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSku_property_id(String sku_property_id) {
            this.sku_property_id = sku_property_id;
        }


        public void setSku_property_value_id(String sku_property_value_id) {
            this.sku_property_value_id = sku_property_value_id;
        }

        public void setSku_property_value_name(String sku_property_value_name) {
            this.sku_property_value_name = sku_property_value_name;
        }


    }

    /**
     * A named property together with its list of values; the list is null until
     * setSku_property_value is called, and an empty list is kept exactly as given.
     */
    public static class PropertyItem {

        private String sku_property_id;
        private String sku_property_name;
        private List<PropertyValueItem> sku_property_value;

        public String getSku_property_id() {
            return sku_property_id;
        }

        public String getSku_property_name() {
            return sku_property_name;
        }

        /**
         * Returns the held list, so adding or removing values through it changes this
         * PropertyItem.
         */
        public List<PropertyValueItem> getSku_property_value() {
            return sku_property_value;
        }

        public void setSku_property_id(String sku_property_id) {
            this.sku_property_id = sku_property_id;
        }

        public void setSku_property_name(String sku_property_name) {
            this.sku_property_name = sku_property_name;
        }

        public void setSku_property_value(List<PropertyValueItem> sku_property_value) {
            this.sku_property_value = sku_property_value;
        }
    }

    /**
     * Credit pricing for the goods; it has getters only, so its four fields cannot be set through
     * this class's public methods and read 0 or null unless assigned by other means.
     */
    public static class CreditItem {
        private int can_exchange;
        private double credits_price;
        private String name;
        private int use_credits;

        public int getCan_exchange() {
            return can_exchange;
        }

        public double getCredits_price() {
            return credits_price;
        }

        public String getName() {
            return name;
        }

        public int getUse_credits() {
            return use_credits;
        }
    }

    /**
     * Video details for the goods: a cover URL string, an id, and a duration held as a long with
     * no unit stated here.
     */
    public static class VideoInfo {
        private String cover_url;
        private long duration;
        private String id;

        public String getCover_url() {
            return cover_url;
        }

        public long getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }


        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * The goods record itself, which mixes private fields behind getters and setters with public
     * fields that are read and written directly; a default instance has every number at 0 and
     * every string, list and nested object at null.
     */
    public static class Data {

        private ActivityInfo activity_info;
        private String activity_logo;
        private String agency_id;
        private double agency_sale_price;
        private String buyer_reading;
        private double cost_price;
        private String cover;
        /**
         * created_at and updated_at are raw longs, with no conversion or ordering check here.
         */
        private long created_at;

        /**
         * The field has both a getter and a setter, but the CreditItem it points to cannot itself
         * be changed through public methods.
         */
        private CreditItem credits_goods;
        private String desc;
        private int erp_status;
        /**
         * fra_critical_num and fra_preferential_price are held as strings, so any arithmetic on
         * them needs parsing first, and the caller must handle a null or blank value.
         */
        private String fra_critical_num;
        private String fra_id;
        /**
         * The only fra_ field held as an int.
         */
        private int fra_is_overlying;
        private String fra_name;
        private String fra_preferential_price;
        private String fra_title;
        /**
         * Public and without accessors, like is_gift, is_preferential_goods,
         * preferential_activity_is_enabled, is_bonded_warehouse, min_sale_price, max_sale_price,
         * sku_id, shop_name and the two auth fields, so code reaches all of these only by direct
         * field access.
         */
        public int goods_source;
        /**
         * Has a getter but no setter, unlike id beside it, so public methods can only read it.
         */
        private String goods_id;
        private String id;
        private List<ApiImageItem> images;
        /**
         * The is_ flags here are ints rather than booleans, and each is passed through without any
         * range check.
         */
        private int is_bracket;
        private int is_collect;
        private int is_mine;
        public int is_gift;
        public int is_preferential_goods;
        public int preferential_activity_is_enabled;
        private int is_restrict;
        private int is_sell_out;
        private int is_shelves;
        private int is_warehouse;
        /**
         * The explicit 0 is the same as the int default; it is the only field in Data with an
         * initializer.
         */
        public int is_bonded_warehouse = 0;
        /**
         * Each min/max pair is stored as two independent doubles; nothing here ensures that the
         * minimum is not above the maximum.
         */
        private double max_cost_price;
        private double max_suggested_retail_price;
        private double max_warehouse_price;
        public double max_sale_price;
        public double min_sale_price;
        /**
         * Held as a string, unlike the double prices around it.
         */
        private String jalrero_sale_price_rmb;
        private double min_cost_price;
        private double min_suggested_retail_price;
        private double min_warehouse_price;
        private String name;
        private String new_goods_logo;
        private String property_str;
        /**
         * A single double kept alongside the min/max ranges and each SkuItem's sale_price; none of
         * them is derived from the others here.
         */
        private double sale_price;
        private double shop_show_price;
        public String sku_id;
        private int start_shooting_num;
        /**
         * stock, total_supply_stock and total_now_stock are separate ints; the totals are not
         * summed from the skus list, so they can differ from the SKU stock values.
         */
        private int stock;
        private int total_supply_stock;
        private int total_now_stock;
        private long updated_at;

        private VideoInfo video_info;
        /**
         * warehouse is a string while is_warehouse is an int flag, and the two are stored
         * independently.
         */
        private String warehouse;
        private double warehouse_price;
        public String shop_name;
        public int special_goods_auth;
        public int shop_auth;

        private String replenishment_tips;
        /**
         * A string, while is_restrict is an int flag; nothing here links the two.
         */
        private String restrict_num;
        /**
         * skus, property and label stay null until their setters run, and each getter returns the
         * stored list, so edits made through it are shared with this Data.
         */
        private List<SkuItem> skus;
        private List<PropertyItem> property;
        private List<Lable> label;

        public ActivityInfo getActivity_info() {
            return activity_info;
        }

        public String getActivity_logo() {
            return activity_logo;
        }

        public String getAgency_id() {
            return agency_id;
        }

        public double getAgency_sale_price() {
            return agency_sale_price;
        }

        public String getBuyer_reading() {
            return buyer_reading;
        }

        public double getCost_price() {
            return cost_price;
        }

        public String getCover() {
            return cover;
        }

        public long getCreated_at() {
            return created_at;
        }

        public CreditItem getCredits_goods() {
            return credits_goods;
        }

        public String getDesc() {
            return desc;
        }

        public int getErp_status() {
            return erp_status;
        }

        public String getFra_critical_num() {
            return fra_critical_num;
        }

        public String getFra_id() {
            return fra_id;
        }

        public int getFra_is_overlying() {
            return fra_is_overlying;
        }

        public String getFra_name() {
            return fra_name;
        }

        public String getFra_preferential_price() {
            return fra_preferential_price;
        }

        public String getFra_title() {
            return fra_title;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored image list reference, or null if the list was never set.
         */
        public List<ApiImageItem> getImages() {
            return images;
        }

        public int getIs_bracket() {
            return is_bracket;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getIs_mine() {
            return is_mine;
        }

        public int getIs_restrict() {
            return is_restrict;
        }

        public int getIs_sell_out() {
            return is_sell_out;
        }

        public int getIs_shelves() {
            return is_shelves;
        }

        public int getIs_warehouse() {
            return is_warehouse;
        }

        public double getMax_cost_price() {
            return max_cost_price;
        }

        public double getMax_suggested_retail_price() {
            return max_suggested_retail_price;
        }

        public double getMax_warehouse_price() {
            return max_warehouse_price;
        }

        public String getJalrero_sale_price_rmb() {
            return jalrero_sale_price_rmb;
        }

        public double getMin_cost_price() {
            return min_cost_price;
        }

        public double getMin_suggested_retail_price() {
            return min_suggested_retail_price;
        }

        public double getMin_warehouse_price() {
            return min_warehouse_price;
        }

        public String getName() {
            return name;
        }

        public String getNew_goods_logo() {
            return new_goods_logo;
        }

        /**
         * There is no setProperty_str, so public methods can never give this field a value.
         */
        public String getProperty_str() {
            return property_str;
        }

        public double getSale_price() {
            return sale_price;
        }

        /**
         * Like property_str, this field has no setter, so through public methods it always reads
         * 0.0.
         */
        public double getShop_show_price() {
            return shop_show_price;
        }

        public int getStart_shooting_num() {
            return start_shooting_num;
        }

        public int getStock() {
            return stock;
        }

        public int getTotal_supply_stock() {
            return total_supply_stock;
        }

        public int getTotal_now_stock() {
            return total_now_stock;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public VideoInfo getVideo_info() {
            return video_info;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public double getWarehouse_price() {
            return warehouse_price;
        }

        public void setActivity_info(ActivityInfo activity_info) {
            this.activity_info = activity_info;
        }

        public void setActivity_logo(String activity_logo) {
            this.activity_logo = activity_logo;
        }

        public void setAgency_id(String agency_id) {
            this.agency_id = agency_id;
        }

        public void setAgency_sale_price(double agency_sale_price) {
            this.agency_sale_price = agency_sale_price;
        }

        public void setBuyer_reading(String buyer_reading) {
            this.buyer_reading = buyer_reading;
        }

        public void setCost_price(double cost_price) {
            this.cost_price = cost_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setCredits_goods(CreditItem credits_goods) {
            this.credits_goods = credits_goods;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setErp_status(int erp_status) {
            this.erp_status = erp_status;
        }

        public void setFra_critical_num(String fra_critical_num) {
            this.fra_critical_num = fra_critical_num;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setFra_is_overlying(int fra_is_overlying) {
            this.fra_is_overlying = fra_is_overlying;
        }

        public void setFra_name(String fra_name) {
            this.fra_name = fra_name;
        }

        public void setFra_preferential_price(String fra_preferential_price) {
            this.fra_preferential_price = fra_preferential_price;
        }

        public void setFra_title(String fra_title) {
            this.fra_title = fra_title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<ApiImageItem> images) {
            this.images = images;
        }

        public void setIs_bracket(int is_bracket) {
            this.is_bracket = is_bracket;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setIs_mine(int is_mine) {
            this.is_mine = is_mine;
        }

        public void setIs_restrict(int is_restrict) {
            this.is_restrict = is_restrict;
        }

        public void setIs_sell_out(int is_sell_out) {
            this.is_sell_out = is_sell_out;
        }

        public void setIs_shelves(int is_shelves) {
            this.is_shelves = is_shelves;
        }

        public void setIs_warehouse(int is_warehouse) {
            this.is_warehouse = is_warehouse;
        }

        public void setMax_cost_price(double max_cost_price) {
            this.max_cost_price = max_cost_price;
        }

        public void setMax_suggested_retail_price(double max_suggested_retail_price) {
            this.max_suggested_retail_price = max_suggested_retail_price;
        }

        public void setMax_warehouse_price(double max_warehouse_price) {
            this.max_warehouse_price = max_warehouse_price;
        }

        public void setJalrero_sale_price_rmb(String jalrero_sale_price_rmb) {
            this.jalrero_sale_price_rmb = jalrero_sale_price_rmb;
        }

        public void setMin_cost_price(double min_cost_price) {
            this.min_cost_price = min_cost_price;
        }

        public void setMin_suggested_retail_price(double min_suggested_retail_price) {
            this.min_suggested_retail_price = min_suggested_retail_price;
        }

        public void setMin_warehouse_price(double min_warehouse_price) {
            this.min_warehouse_price = min_warehouse_price;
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

        public void setStart_shooting_num(int start_shooting_num) {
            this.start_shooting_num = start_shooting_num;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTotal_supply_stock(int total_supply_stock) {
            this.total_supply_stock = total_supply_stock;
        }

        public void setTotal_now_stock(int total_now_stock) {
            this.total_now_stock = total_now_stock;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setVideo_info(VideoInfo video_info) {
            this.video_info = video_info;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }

        public void setWarehouse_price(double warehouse_price) {
            this.warehouse_price = warehouse_price;
        }

        public String getReplenishment_tips() {
            return replenishment_tips;
        }

        public void setReplenishment_tips(String replenishment_tips) {
            this.replenishment_tips = replenishment_tips;
        }

        public String getRestrict_num() {
            return restrict_num;
        }

        public void setRestrict_num(String restrict_num) {
            this.restrict_num = restrict_num;
        }

        public List<PropertyItem> getProperty() {
            return property;
        }

        public void setProperty(List<PropertyItem> property) {
            this.property = property;
        }

        public List<SkuItem> getSkus() {
            return skus;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to it are
         * visible through getSkus.
         */
        public void setSkus(List<SkuItem> skus) {
            this.skus = skus;
        }

        public List<Lable> getLabel() {
            return label;
        }

        public void setLabel(List<Lable> label) {
            this.label = label;
        }
    }

}
