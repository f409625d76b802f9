/*
 * Holds the reply after a FenQi order is created: one Data with order number, order id, user id,
 * status text and financing amount, all strings. Both classes are Serializable with version 1.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CreateFenQiOrderSuccessModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	public Data data;

	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
"data": {
    "order_sn": "LX5DE22521",
    "order_id": "33",
    "user_id": "27",
    "desc": "待确认",
    "financing": "1188"
}
		 */
		@JSONField(name = "order_sn")
		public String orderSn;
		@JSONField(name = "order_id")
		public String orderId;
		@JSONField(name = "user_id")
		public String userId;
		@JSONField(name = "desc")
		public String desc;
		/**
		 * financing is numeric text, such as "1188" in the sample, so parse it before arithmetic.
		 */
		@JSONField(name = "financing")
		public String financing;
	}
}
