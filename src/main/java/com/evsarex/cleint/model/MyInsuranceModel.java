/*
 * Response wrapper whose data list holds insurance orders, each with order ids, status codes,
 * times, an amount and its own list of Goods.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyInsuranceModel extends BaseModel {

	public List<MyInsurance> data;

	public static class MyInsurance {

		@JSONField(name = "order_sn")
		public String orderSn;

		@JSONField(name = "order_id")
		public String orderId;

		/**
		 * Read as a String here, while MyServiceModel reads the same order_type key as an int.
		 */
		@JSONField(name = "order_type")
		public String orderType;

		@JSONField(name = "best_time")
		public String bestTime;

		@JSONField(name = "pay_status")
		public int payStatus;

		@JSONField(name = "order_status")
		public int orderStatus;

		@JSONField(name = "add_time")
		public String addTime;

		public List<Goods> goods;

		@JSONField(name = "order_amount")
		public Double orderAmount;


	}
}
