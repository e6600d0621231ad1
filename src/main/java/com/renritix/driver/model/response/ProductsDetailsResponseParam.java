/*
 * Serializable bean for one product line in a detail view. It holds product and SKU identifiers
 * and names, quantity, price, shop and category, plus shipping and reward figures. All values are
 * stored as given, and none is derived.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * 描述：商品挂靠单详情
 */
public class ProductsDetailsResponseParam implements Serializable {

	/**
	 * 商品id
	 */
	private String proId;
	private String proname;
	/**
	 * 商品用于显示
	 */
	private String Imgurl;

	private String pingDanId;

	/**
	 * This is a primitive int, so an unset quantity reads 0.
	 */
	private int num;

	private String skuId;

	private String skuname;

	// 商品库存表的售价
	private double price;

	private String shopId;

	// 商品分类id
	private String cateId;
	// 商品详情商店名称
	private String shopname;
	// 商品运费
	private double kdfee;
	// 消费可获得商豆
	private double returnPv;

	/**
	 * No accessor computes this value; like the other double figures it is stored and read back
	 * unchanged, and it reads 0.0 when unset.
	 */
	private double returnRateNum;

	public double getReturnRateNum() {
		return returnRateNum;
	}

	public void setReturnRateNum(double returnRateNum) {
		this.returnRateNum = returnRateNum;
	}

	public double getKdfee() {
		return kdfee;
	}

	public void setKdfee(double kdfee) {
		this.kdfee = kdfee;
	}

	public double getReturnPv() {
		return returnPv;
	}

	public void setReturnPv(double returnPv) {
		this.returnPv = returnPv;
	}

	/**
	 * The freeFee field is declared further down, after its accessors, which Java permits for
	 * fields.
	 */
	public double getFreeFee() {
		return freeFee;
	}

	public void setFreeFee(double freeFee) {
		this.freeFee = freeFee;
	}

	// 免运费满多少价格
	private double freeFee;

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getProname() {
		return proname;
	}

	public void setProname(String proname) {
		this.proname = proname;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getSkuname() {
		return skuname;
	}

	public void setSkuname(String skuname) {
		this.skuname = skuname;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getImgurl() {
		return Imgurl;
	}

	/**
	 * Assigns the capitalised field directly, since no local name shadows it here.
	 */
	public void setImgurl(String imgurl) {
		Imgurl = imgurl;
	}

	public String getPingDanId() {
		return pingDanId;
	}

	public void setPingDanId(String pingDanId) {
		this.pingDanId = pingDanId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

}
