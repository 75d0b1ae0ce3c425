/*
 * Holds one goods entry in summary form: prices, activity strings, restriction flags and a list of
 * SKU entries that carry only a goods id and a sale price. Every accessor reads or writes a single
 * field with no checks or conversions, and the skus getter returns the stored list reference.
 * Unset strings and the list read as null, and unset numbers read as 0.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiGoodsItemBean extends ApiBeanAbstact {

	private String activity_logo;
	private String cover;
	private String fra_critical_num;
	private String fra_id;
	private String fra_name;
	private String fra_title;
	private String fra_preferential_price;
	private int is_restrict;
	private int is_sell_out;
	/**
	 * goods_id, shop_show_price, use_credits and credits_price have getters but no setters, so
	 * through public methods they keep their defaults of null, 0.0, 0 and 0.0.
	 */
	private String goods_id;
	private String id;
	private String image;
	private String name;
	private String new_goods_logo;
	private String restrict_num;
	/**
	 * sale_price, shop_sale_price and shop_show_price are separate doubles; none is computed from
	 * another or from the SKU prices.
	 */
	private double sale_price;
	private double shop_sale_price;
	private double shop_show_price;
	private int use_credits;
	private double credits_price;
	private String warehouse;
	private List<ApiGoodsSkuItem> skus;


	public String getActivity_logo() {
		return activity_logo;
	}

	public String getCover() {
		return cover;
	}

	public double getCredits_price() {
		return credits_price;
	}

	public String getFra_critical_num() {
		return fra_critical_num;
	}

	public String getFra_id() {
		return fra_id;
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

	public String getImage() {
		return image;
	}

	public int getIs_restrict() {
		return is_restrict;
	}

	public int getIs_sell_out() {
		return is_sell_out;
	}

	public String getName() {
		return name;
	}

	public String getNew_goods_logo() {
		return new_goods_logo;
	}

	public String getRestrict_num() {
		return restrict_num;
	}

	public double getSale_price() {
		return sale_price;
	}

	public double getShop_sale_price() {
		return shop_sale_price;
	}

	public double getShop_show_price() {
		return shop_show_price;
	}

	public List<ApiGoodsSkuItem> getSkus() {
		return skus;
	}

	public int getUse_credits() {
		return use_credits;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setActivity_logo(String activity_logo) {
		this.activity_logo = activity_logo;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFra_critical_num(String fra_critical_num) {
		this.fra_critical_num = fra_critical_num;
	}

	public void setFra_id(String fra_id) {
		this.fra_id = fra_id;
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

	public void setImage(String image) {
		this.image = image;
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

	public void setRestrict_num(String restrict_num) {
		this.restrict_num = restrict_num;
	}

	public void setSale_price(double sale_price) {
		this.sale_price = sale_price;
	}

	public void setShop_sale_price(double shop_sale_price) {
		this.shop_sale_price = shop_sale_price;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up through getSkus.
	 */
	public void setSkus(List<ApiGoodsSkuItem> skus) {
		this.skus = skus;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	/**
	 * A minimal SKU entry; its goods_id is never checked against the enclosing bean's goods_id or
	 * id.
	 */
	public static class ApiGoodsSkuItem{

		private String goods_id;
		private double sale_price;

		public String getGoods_id() {
			return goods_id;
		}

		public double getSale_price() {
			return sale_price;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setSale_price(double sale_price) {
			this.sale_price = sale_price;
		}
	}

}
