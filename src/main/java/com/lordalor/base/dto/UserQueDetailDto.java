/*
 * Holds a user's profile, account balances, VIP state, session token and password flag as a flat
 * Serializable bean; every field is a nullable wrapper or String set only through setters, with no
 * validation or derived values, and a fastjson annotation declares how the VIP end date is laid
 * out in JSON.
 */
package com.lordalor.base.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserQueDetailDto implements Serializable{
	/**
	 * Keep this constant unchanged so that copies serialized earlier still deserialize; altering
	 * it makes Java reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = -7064122380390223256L;
	private String userId;
	private String phoneNum;
	private String userName;
	private String userPhoto;
	private String isVip;
	private String realName;
	private String idcard;
	private String checkStatus;
	/**
	 * Boxed Double, so an unset balance stays null rather than 0.0, and callers must null-check
	 * before doing arithmetic.
	 */
	private Double money;
	/** 保证金 */
	private Double pledgeCash;
	private String marginStatus;
	private String token;
	private Integer vipDays;
	private String isPwd;
	private String vipOffClose;
	
	/**
	 * The pattern gives fastjson a year-month-day hour:minute:second layout for this field, though
	 * the value itself is held as a String.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private String vipEndDate;
	public String getVipOffClose() {
		return vipOffClose;
	}

	public void setVipOffClose(String vipOffClose) {
		this.vipOffClose = vipOffClose;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIsPwd() {
		return isPwd;
	}

	public void setIsPwd(String isPwd) {
		this.isPwd = isPwd;
	}

	public Integer getVipDays() {
		return vipDays;
	}

	public void setVipDays(Integer vipDays) {
		this.vipDays = vipDays;
	}

	
	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public Double getPledgeCash() {
		return pledgeCash;
	}

	public void setPledgeCash(Double pledgeCash) {
		this.pledgeCash = pledgeCash;
	}

	public String getMarginStatus() {
		return marginStatus;
	}

	public void setMarginStatus(String marginStatus) {
		this.marginStatus = marginStatus;
	}

	public String getVipEndDate() {
		return vipEndDate;
	}

	public void setVipEndDate(String vipEndDate) {
		this.vipEndDate = vipEndDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Concatenates the fields in a fixed order; vipOffClose is not included, so a new field only
	 * appears in this output once it is appended here by hand.
	 */
	@Override
	public String toString() {
		return "UserQueDetailDto [userId=" + userId + ", phoneNum=" + phoneNum + ", userName=" + userName
				+ ", userPhoto=" + userPhoto + ", isVip=" + isVip + ", realName=" + realName + ", idcard=" + idcard
				+ ", checkStatus=" + checkStatus + ", money=" + money + ", pledgeCash=" + pledgeCash
				+ ", marginStatus=" + marginStatus + ", token=" + token + ", vipDays=" + vipDays + ", isPwd=" + isPwd
				+ ", vipEndDate=" + vipEndDate + "]";
	}

}
