/*
 * Response wrapper for a list of orders, where each Orders entry pairs an Order header with its
 * GoodsOrderModle line items.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderModel extends BaseModel {

	public List<Orders> data;

	public static class Orders {
		public Order order;

		public List<GoodsOrderModle> list;


		public static class Order {
			@JSONField(name = "order_id")
			public String orderId;
			@JSONField(name = "order_sn")
			public String orderSn;
			@JSONField(name = "pay_id")
			public int payId;
			@JSONField(name = "s_user_id")
			public String sUserId;
			@JSONField(name = "status")
			public String status;

			@JSONField(name = "status_text")
			public String statusText;

			/**
			 * total is a boxed Double and stays null when absent, while money and addMoney are
			 * primitive doubles that read 0.0 in that case.
			 */
			@JSONField(name = "total")
			public Double total;
			@JSONField(name = "money")
			public double money;
			@JSONField(name = "created")
			public String created;
			@JSONField(name = "add_money")
			public double addMoney;
			/**
			 * fromUserId is an int here, while sUserId is a String.
			 */
			@JSONField(name = "from_user_id")
			public int fromUserId;
			@JSONField(name = "other")
			public int other;
			@JSONField(name = "type")
			public int type;
			@JSONField(name = "is_comment")
			public String isComment;
			@JSONField(name = "is_sure")
			public int isSure;
			@JSONField(name = "is_delivery")
			public int isDelivery;
		}
	}
}
