/*
 * Response wrapper whose data carries an order id and an order serial, both as Strings.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderSuccessModel extends BaseModel {

	public Data data;

	public static class Data {

		@JSONField(name = "order_id")
		public String orderId;

		@JSONField(name = "order_sn")
		public String orderSn;
	}
}
