/*
 * Serializable bean grouping cart items under a shop. It holds shop identity, shipping thresholds,
 * discount text, rate and coupon id, plus the goodsList of ShopCartGoodModel items and two
 * selection flags. Every accessor stores or returns a field unchanged, so no selection or fee
 * value is computed here.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;
import java.util.List;

public class ShopCartModel  implements Serializable{

    //商家id
    private String shopId;
    //商家名称
    private String shopName;
    //店内满多少可以包邮
    private double sendFee;
    //最多可以免多少
    private double freeSendFee;
    //打折信息
    private String info;
    //商品列表
    private List<ShopCartGoodModel> goodsList;
    /**是否选中*/
    private boolean chooseChild;
    //返点系数
    private double rate;
    //打灰显示(购物车不显示)
    private boolean Used = false;
    //优惠券id
    private String couponId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSendFee(double sendFee) {
        this.sendFee = sendFee;
    }

    public void setFreeSendFee(double freeSendFee) {
        this.freeSendFee = freeSendFee;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Stores the list reference as passed without copying it, so later changes through either
     * reference show in both.
     */
    public void setGoodsList(List<ShopCartGoodModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setChooseChild(boolean chooseChild) {
        this.chooseChild = chooseChild;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setUsed(boolean used) {
        Used = used;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getSendFee() {
        return sendFee;
    }

    public double getFreeSendFee() {
        return freeSendFee;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns null when no list was set, not an empty list.
     */
    public List<ShopCartGoodModel> getGoodsList() {
        return goodsList;
    }

    public boolean isChooseChild() {
        return chooseChild;
    }

    public double getRate() {
        return rate;
    }

    public boolean isUsed() {
        return Used;
    }

    public String getCouponId() {
        return couponId;
    }
}
