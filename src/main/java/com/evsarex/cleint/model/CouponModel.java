/*
 * Maps the coupon list response. Each Coupon keeps every value as a String, including amounts,
 * dates and status, just as the sample JSON below sends them.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CouponModel extends BaseModel {

	public static class Coupon {

		//{"id": "14","coupon_id": "14","code": "110636YPO","user_id": "14","min_order_amount": "1110","start_date": "0","end_date": "1454582400","status": "0","money": "100.00","name": "测试","status_text": "待使用","created": "1440924435","coupon_type": "1","use_condition": "所有"},
		@JSONField(name = "id")
		public String id;

		@JSONField(name = "coupon_id")
		public String couponId;

		@JSONField(name = "code")
		public String code;

		@JSONField(name = "user_id")
		public String userId;

		/**
		 * minOrderAmount and money are decimal text, such as "1110" and "100.00" in the sample, so
		 * parse them before comparing with an order total.
		 */
		@JSONField(name = "min_order_amount")
		public String minOrderAmount;

		/**
		 * Dates arrive as digit strings and must be converted before any comparison with a clock.
		 */
		@JSONField(name = "start_date")
		public String startDate;

		@JSONField(name = "end_date")
		public String endDate;

		/**
		 * status holds the code text, and statusText carries the display label for that code.
		 */
		@JSONField(name = "status")
		public String status;

		@JSONField(name = "money")
		public String money;

		@JSONField(name = "name")
		public String name;

		@JSONField(name = "status_text")
		public String statusText;

		@JSONField(name = "created")
		public String created;

		@JSONField(name = "coupon_type")
		public String couponType;

		@JSONField(name = "use_condition")
		public String useCondition;
	}

	public List<Coupon> data;
}
