package com.renritix.driver.model.response;

/**
 *         功能 ：获取会员信息
 */
public class MemberInfoResponseObject {
	
}
