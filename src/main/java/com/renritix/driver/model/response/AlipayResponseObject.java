/*
 * Response envelope that carries one AlipayResponseParam as data on top of the inherited
 * ResponseBaseObject fields.
 */
package com.renritix.driver.model.response;

public class AlipayResponseObject extends ResponseBaseObject {

	private AlipayResponseParam data;

	public void setData(AlipayResponseParam data) {
		this.data = data;
	}

	public AlipayResponseParam getData() {
		return data;
	}
}
