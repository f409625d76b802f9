/*
 * Response after placing an order: data holds its amount, type, id and number. The amount, read
 * from order_amount, is a Double and stays null when that key is absent.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SuccessModel extends BaseModel {

	public Success data;

	public static class Success {
		/** 订单价格. */
		@JSONField(name = "order_amount")
		public Double orderPrice;

		/** 订单类型. */
		@JSONField(name = "order_type")
		public int orderType;

		/** 订单ID. */
		@JSONField(name = "order_id")
		public String orderId;

		/** 订单号. */
		@JSONField(name = "order_sn")
		public String orderSn;

	}
}
