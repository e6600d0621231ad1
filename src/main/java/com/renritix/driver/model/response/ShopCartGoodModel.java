/*
 * Serializable bean for one cart item. It holds product and SKU identity, shop, price, stock and
 * quantity, selection flags, and rate and shipping figures, all stored unchanged. Instances sit in
 * a ShopCartModel goods list, which ShopCartList groups into recordList. Nothing here computes
 * totals, checks quantity against stock, or reads status.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

public class ShopCartGoodModel  implements Serializable {
    /**
     * The identifiers are Strings stored as given, with no checks, so a null stays null.
     */
    private String proId;
    private String categoryId;
    private String shopcartId;
    /**
     * 商品名称
     */
    private String proName;
    /**
     * 商品状态(1已上架,0:已下架)
     */
    private String status;
    /**
     * 商品价格
     */
    private Double price;
    /**
     * 商品库存数量
     */
    private int stock;
    /**
     * 商品图片地址
     */
    private String proImg;
    /**
     * 商品数量
     */
    private int num;
    /**
     * 商品sku信息
     */
    private String skuInfo;
    /**
     * 商品skuId
     */
    private String skuId;

    /**
     * 商家id
     */
    private String shopId;
    /**
     * 商家名称
     */
    private String shopName;
    //ztbusinfo返点系数
    private double rate;
    //ztbusinfo积分折扣率
    private double integralRate;
    //tpro_prosku的返点系数
    private double returnintegral;
    //是否选中
    private boolean choose;

    /**
     * These mirror the same-named fields on ShopCartModel but are set separately on each item, and
     * nothing here keeps them in step.
     */
    private double sendFee;

    private double freeSendFee;

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setShopcartId(String shopcartId) {
        this.shopcartId = shopcartId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The price is a boxed Double, so unlike the primitive doubles it can be null, and unboxing a
     * null in arithmetic throws NullPointerException.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Stock and num are primitive ints that default to 0, so an unset value cannot be told apart
     * from a real zero.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setProImg(String proImg) {
        this.proImg = proImg;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The fields rate, integralRate and returnintegral are independent doubles that default to
     * 0.0, and this class never combines them.
     */
    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setIntegralRate(double integralRate) {
        this.integralRate = integralRate;
    }

    public void setReturnintegral(double returnintegral) {
        this.returnintegral = returnintegral;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setSendFee(double sendFee) {
        this.sendFee = sendFee;
    }

    public void setFreeSendFee(double freeSendFee) {
        this.freeSendFee = freeSendFee;
    }

    /**
     * This writes the capitalised field Used, which is declared just below; the isUsed and setUsed
     * pair exposes it as the bean property used.
     */
    public void setUsed(boolean used) {
        Used = used;
    }

    private boolean Used;

    public String getProId() {
        return proId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getShopcartId() {
        return shopcartId;
    }

    public String getProName() {
        return proName;
    }

    public String getStatus() {
        return status;
    }

    public Double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getProImg() {
        return proImg;
    }

    public int getNum() {
        return num;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getRate() {
        return rate;
    }

    public double getIntegralRate() {
        return integralRate;
    }

    public double getReturnintegral() {
        return returnintegral;
    }

    /**
     * The boolean getters use the is prefix, so the bean properties are choose and used, and both
     * default to false.
     */
    public boolean isChoose() {
        return choose;
    }

    public double getSendFee() {
        return sendFee;
    }

    public double getFreeSendFee() {
        return freeSendFee;
    }

    public boolean isUsed() {
        return Used;
    }
}
