package com.jalrero.megao.entity.goods;

import com.jalrero.megao.base.bean.ApiBaseBean;
import com.jalrero.megao.entity.ApiImageItem;

import java.util.List;

/**
 * 商品详情的主要实体
 **/

public class ApiGoodsDetailsDataBean extends ApiBaseBean {
    public Data data;


    /**
     * Same field names as ApiGoodsDetailsBean.Data, but all public with no accessors. is_restrict
     * is a String here and an int there, and several fields of that class do not exist here.
     */
    public static class Data{

        public String id ;//    商品ID
        public String name ;//    商品名称
        /**
         * Unset reads 0, which is neither of the two listed states.
         */
        public int erp_status ;//    商品erp状态 1开启 2关闭
        public String cover ;//    商品封面
        public String buyer_reading ;//    购买人数
        public String desc ;//    商品描述
        public String agency_id ;//    代销商品 不为0说明是代销商品
        public double agency_sale_price ;//    代销售价 只有代销商品使用
        public String restrict_num ;//    限购数量
        public double sale_price ;//    现价
        /**
         * String, so test with "1".equals(is_restrict) rather than a number compare.
         */
        public String is_restrict ;//    是否限购 0否 1是
        public int is_shelves ;//    是否上架 0否 1是
        public int is_mine ;//    是否是我的商品 0不是 1是
        public int is_collect ;//    是否收藏
        public String warehouse ;//    保税仓库 没有就是''
        /**
         * Both an empty string and "0" mean no activity; a null value is a third case to check.
         */
        public String fra_id ;//   活动ID 空串就是没有活动
        public String fra_name ;//   活动title 空串就是没有活动
        public String fra_title ;//   活动标语 空串就是没有活动 fra_id 为0 就没有
        public String fra_preferential_price ;//    活动优惠价格 fra_id 为0 就没有
        public String fra_critical_num ;//    成团下限 fra_id 为0 就没有
        public double cost_price ;//    成本价
        public int is_sell_out;//    商品是否已售完 0没有（默认） 1完
        public String new_goods_logo ;//    新品logo
        public String activity_logo ;//    拼购活动logo
        public List<Lable> label ;//    标签

        public List<SkuItem> skus ;//    商品sku信息
        public List<PropertyItem> property ;//    商品属性
        public List<ApiImageItem> images ;//拍摄的素材

        public int total_supply_stock;
        public int total_now_stock;
        public double min_warehouse_price;
        public double max_warehouse_price;
        public double min_suggested_retail_price;
        public double max_suggested_retail_price;
        public double min_cost_price;
        public double max_cost_price;
        public double warehouse_price;
        public long updated_at ;//更新时间
        public long created_at ;//创建时间
        public int is_bracket ;//是否支架是 0无 1有
        public ActivityInfo activity_info ;//活动
        public int stock; //商品剩余数量
        /**
         * Example: stock 3 with a limit of 5 gives 3 groups; stock 10 with a limit of 5 gives 5.
         * Reads 0 when unset.
         */
        public int start_shooting_num ;//订单最大可拍组数，商品库存大于这个数字时候，取这个数字； 商品库存小于这个数字时，取商品库存

    }

    //拼购或者优惠购的对象
    public static class ActivityInfo{
        public String id ;//id
        public String title ;//活动标题
        public String desc ;//活动描述
        public long start_time ;//开始时间
        public long end_time ;//结束时间
        public int status ;//状态
        /**
         * Unset reads 0, which is outside the listed types.
         */
        public int type ;// 类型 类型 1=>首单优惠，2=>满赠，3=>拼购
        public int aim_num ;
        public double aim_amount ;//0表示没有使用
        public double reduced_price ;
        public double reduced_amount ;
        public long discount ;// 打折用的折扣
        public int is_start ;//是否开始

    }

    public static class Lable {
        public String goods_id ;//    商品id
        public String name ;//    标签名称
        public String label_id ;//    标签id
    }


    public static class SkuItem {
        public String id ;//    skuId
        public int stock ;//   库存
        public int now_stock ;//    现库存
        public String image ;//    图片
        /**
         * Arrays are returned as stored; null when unset.
         */
        public String[] value_name_array ;//    sku属性名称
        public String[] value_id_array ;//    sku属性id
        public double cost_price ;//    成本价
        public double sale_price ;//    售价
        public int supply_stock ;//    供货库存
        public int erp_status ;//    商品erp状态 1开启 2关闭
        public String goods_id ;//    商品id
        public double warehouse_price ;//    保税价
    }


    public static class PropertyItem {
        public String sku_property_name ;//    属性名称
        public String sku_property_id ;//    属性id
        public List<PropertyValueItem> sku_property_value ;//    属性值
    }

    //商品属性值
    public static class PropertyValueItem {

        public String sku_property_value_id ;//    属性值id
        public String sku_property_value_name ;//    属性值中文
        public String sku_property_id ;//    属性id
        /**
         * Both default to false.
         */
        public boolean enable ;//    是否激活 (是否可点击)
        public boolean selected ;//   是否被选中

    }
}
