/*
 * Response wrapper whose data list holds service orders, each with ids, pay and order status
 * codes, times, an amount and a single Goods rather than a list.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyServiceModel extends BaseModel {

	public List<MyService> data;

	public static class MyService {

		@JSONField(name = "order_id")
		public String orderId;

		@JSONField(name = "order_sn")
		public String orderSn;

		@JSONField(name = "order_type")
		public int orderType;

		@JSONField(name = "pay_id")
		public int payId;

		@JSONField(name = "best_time")
		public String bestTime;

		@JSONField(name = "pay_status")
		public int payStatus;

		@JSONField(name = "order_status")
		public int orderStatus;

		@JSONField(name = "add_time")
		public String addTime;

		@JSONField(name = "is_comment")
		public String isComment;

		@JSONField(name = "from_user_id")
		public String fromUserId;

		/**
		 * Primitive double, so a missing order_amount reads as 0.0, unlike the boxed Double in
		 * MyInsuranceModel.
		 */
		@JSONField(name = "order_amount")
		public double orderAmount;

		public Goods goods;
	}
}
