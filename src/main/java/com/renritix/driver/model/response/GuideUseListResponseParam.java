/*
 * Serializable bean describing one guide entry by id, title, type and content, all Strings stored
 * as given.
 */
package com.renritix.driver.model.response;

import java.io.Serializable;

public class GuideUseListResponseParam implements Serializable{
	private static final long serialVersionUID = -7122077131877048812L;
	private String infoId;
	/**
	 * The accessor pair matches this field name, so the exposed bean property is infoTiltle as
	 * well.
	 */
	private String infoTiltle;
	private String infoType;
	private String content;
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setInfoTiltle(String infoTiltle) {
		this.infoTiltle = infoTiltle;
	}
	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Being static, this is not a bean property; it only returns the fixed serialVersionUID.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getInfoId() {
		return infoId;
	}
	public String getInfoTiltle() {
		return infoTiltle;
	}
	public String getInfoType() {
		return infoType;
	}
	public String getContent() {
		return content;
	}
	
}
