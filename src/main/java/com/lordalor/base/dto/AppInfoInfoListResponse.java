package com.lordalor.base.dto;

import java.io.Serializable;

public class AppInfoInfoListResponse implements Serializable {

	/**
	 * Keep this value fixed, or instances serialized earlier can no longer be deserialized.
	 */
	private static final long serialVersionUID = -5238733435010210306L;
	private Long infoId;
	/**
	 * The field name is used as spelled; accessors and JSON keys must keep the same spelling.
	 */
	private String infoTiltle;
	private Short infoType;
	private String content;
	/**
	 * @return the infoId
	 */
	public Long getInfoId() {
		return infoId;
	}
	/**
	 * @param infoId the infoId to set
	 */
	public void setInfoId(Long infoId) {
		this.infoId = infoId;
	}
	/**
	 * @return the infoTiltle
	 */
	public String getInfoTiltle() {
		return infoTiltle;
	}
	/**
	 * @param infoTiltle the infoTiltle to set
	 */
	public void setInfoTiltle(String infoTiltle) {
		this.infoTiltle = infoTiltle;
	}
	/**
	 * @return the infoType
	 */
	public Short getInfoType() {
		return infoType;
	}
	/**
	 * @param infoType the infoType to set
	 */
	public void setInfoType(Short infoType) {
		this.infoType = infoType;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	@Override
	public String toString() {
		return "RaseAppInfoInfoListResponse [infoId=" + infoId
				+ ", infoTiltle=" + infoTiltle + ", infoType=" + infoType
				+ ", content=" + content + "]";
	}
	
	
}
