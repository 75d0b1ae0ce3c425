/*
 * Holds the settings and content of one page control. Display switches are 0/1 ints, and the
 * content is items, a goods bean, articles and a URL to follow. Serializable lets a whole control
 * travel in a Bundle or Intent, with each getter handing back the stored value or reference.
 * Nothing is checked on set, so callers must supply in-range values themselves.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/*
 * 控件信息
 * */
public class RxControlDataBean implements Serializable {
    /**
     * Fixed stream version ID; keep it unchanged so instances written earlier still deserialize
     * into this class.
     */
    private static final long serialVersionUID = -5901403824575354912L;

    //mk设置商品是否显示在今日主编、新品上架等页面	int 是否显示:0否1是
    private int is_main;
    //跳转链接信息	object url对象内容如下
    private RxUrlBean url;
    //mk设置商品是否显示商品名称	int 是否显示:0否1是
    private int is_name;
    //mk设置商品跳转页面时长	int 跳转时长
    private int distance;
    //mk设置商品是否显示品牌名称,若mk_resource_banner.is_main=0,则该字段为null	int 是否显示:0否1是
    private int is_brand;
    //mk设置商品是否显示价格,若mk_resource_banner.is_main=0,则该字段为null	int 是否显示:0否1是
    private int is_price;
    //mk设置商品是否显示市场价格,若mk_resource_banner.is_main=0,则该字段为null	int 是否显示: 0否1是
    private int is_market_price;
    //商品对象
    private List<RxHomeItemsBean> items;
    //商品信息
    private RxFashionGoodBean rxFashionGoodBean;
    //现在服务器的时间 秒数
    private long current_system_time;
    //区域标题1	String 区域标题
    private String title;
    //标题样式，1-12见效果图	int 详情见效果图
    private int title_style;
    //字体颜色,若mk_resource_banner.is_main=0,则该字段为null	string 色号
    private String color;
    //角标类型	int '0-无角标,1-首发角标,2-限量角标,3-新款角标,4-降价角标,5-中国红角标,6-全球首秀角标',
    private int corner_mark_type;
    //是否显示角标	int 是否显示:0否,1是
    private int is_corner_mark;
    //蒙板颜色,若mk_resource_banner.is_main=0,则该字段为null	string 色号
    private String img;
    //图片宽度	string 宽度
    private String width;
    //图片高度	string 高度
    private String height;
    /**
     * Article entries for the control; stays null until setArticle_list is called or the field is
     * filled on parsing.
     */
    private List<RxPageArticleBean> article_list;
    /**
     * The seckill fields are public and also have getters and setters, so they can be changed
     * either way without any check.
     */
    public String seckill_name;
    public String seckill_time;
    public int seckill_status;

    /**
     * The is_* fields are primitive ints and cannot hold null, so a value that is never set reads
     * as 0, the same as the "0否" (hidden) case described above.
     */
    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public int getIs_name() {
        return is_name;
    }

    public void setIs_name(int is_name) {
        this.is_name = is_name;
    }

    public int getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(int is_brand) {
        this.is_brand = is_brand;
    }

    public int getIs_price() {
        return is_price;
    }

    public void setIs_price(int is_price) {
        this.is_price = is_price;
    }

    public int getIs_market_price() {
        return is_market_price;
    }

    public void setIs_market_price(int is_market_price) {
        this.is_market_price = is_market_price;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; null until
     * a list is set.
     */
    public List<RxHomeItemsBean> getItems() {
        return items;
    }

    public void setItems(List<RxHomeItemsBean> items) {
        this.items = items;
    }

    /**
     * Server time in seconds, per the field note; multiply by 1000 before comparing with
     * System.currentTimeMillis().
     */
    public long getCurrent_system_time() {
        return current_system_time;
    }

    public void setCurrent_system_time(long current_system_time) {
        this.current_system_time = current_system_time;
    }

    public String getSeckill_name() {
        return seckill_name;
    }

    public void setSeckill_name(String seckill_name) {
        this.seckill_name = seckill_name;
    }

    public String getSeckill_time() {
        return seckill_time;
    }

    public void setSeckill_time(String seckill_time) {
        this.seckill_time = seckill_time;
    }

    public int getSeckill_status() {
        return seckill_status;
    }

    public void setSeckill_status(int seckill_status) {
        this.seckill_status = seckill_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitle_style() {
        return title_style;
    }

    public void setTitle_style(int title_style) {
        this.title_style = title_style;
    }

    public int getCorner_mark_type() {
        return corner_mark_type;
    }

    public void setCorner_mark_type(int corner_mark_type) {
        this.corner_mark_type = corner_mark_type;
    }

    public int getIs_corner_mark() {
        return is_corner_mark;
    }

    public void setIs_corner_mark(int is_corner_mark) {
        this.is_corner_mark = is_corner_mark;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    public void setUrl(RxUrlBean url) {
        this.url = url;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<RxPageArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<RxPageArticleBean> article_list) {
        this.article_list = article_list;
    }

    public RxFashionGoodBean getRxFashionGoodBean() {
        return rxFashionGoodBean;
    }

    /**
     * Serializing this bean also writes url, items, rxFashionGoodBean and article_list, so their
     * classes must be Serializable or writeObject fails.
     */
    public void setRxFashionGoodBean(RxFashionGoodBean rxFashionGoodBean) {
        this.rxFashionGoodBean = rxFashionGoodBean;
    }
}
