/*
 * Response after an old-phone cash-back payment; data.mark holds the returned message.
 */
package com.evsarex.cleint.model;

/** 旧机返现支付成功参数. */
public class PayOldPhoneSuccessModel extends BaseModel {

	/** 旧机返现支付成功参数列表. */
	public Data data;

	public static class Data {

		/** 支付成功返回信息. */
		public String mark;

	}
}
