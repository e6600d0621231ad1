/*
 * Serializable bean for one vehicle type with its seat option, image and a chosen count, all
 * stored as given.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

/**
 * 
 *         功能描述：汽车类型相应参数
 */

public class TBusTypeDtoResponseParam implements Serializable{
	
	private static final long serialVersionUID = 6933400003662184381L;

	/**
	 * 汽车类型id
	 */
	private String busTypeId;
	//汽车类型名称
	private String busType;
	//座位id
	private String seatId;
	//座位数量
	private Integer seatNum;
	//图片地址
	private String imgUrl;
	//选中数量
	private int ChoiceNum;

	public void setBusTypeId(String busTypeId) {
		this.busTypeId = busTypeId;
	}
	public void setBusType(String busType) {
		this.busType = busType;
	}
	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}
	/**
	 * The seatNum field is a boxed Integer that may be null, while the chosen count is a primitive
	 * int that reads 0 until set.
	 */
	public void setSeatNum(Integer seatNum) {
		this.seatNum = seatNum;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	/**
	 * This writes the capitalised field ChoiceNum, and the accessor pair exposes it as the bean
	 * property choiceNum.
	 */
	public void setChoiceNum(int choiceNum) {
		ChoiceNum = choiceNum;
	}
	/**
	 * Being static, this is skipped by bean mapping; it only returns the fixed serialVersionUID.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getBusTypeId() {
		return busTypeId;
	}
	public String getBusType() {
		return busType;
	}
	public String getSeatId() {
		return seatId;
	}
	public Integer getSeatNum() {
		return seatNum;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public int getChoiceNum() {
		return ChoiceNum;
	}

}
