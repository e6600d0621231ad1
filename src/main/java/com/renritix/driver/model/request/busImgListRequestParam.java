/*
 * Serializable record for one bus image, holding id, imgType and imgPath as strings.
 * updateCarParamObject keeps a list of these in busImgList.
 */
package com.renritix.driver.model.request;

import java.io.Serializable;

public class busImgListRequestParam implements Serializable{

	/**照片ID*/
	private	String id;
	/**照片类别*/
	private	String imgType;
	/**对应文件路径*/
	private	String imgPath;

	public void setId(String id) {
		this.id = id;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getId() {
		return id;
	}

	public String getImgType() {
		return imgType;
	}

	public String getImgPath() {
		return imgPath;
	}
}
