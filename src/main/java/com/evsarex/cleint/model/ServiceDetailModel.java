/*
 * Detail of a parts, screen-film, repair or used-phone order, read as a response. ServiceDetail
 * carries order, consignee, payment and status fields, the goods list and an ExtendInfo block,
 * with JSONField mapping each snake_case key. The outer model and both nested classes implement
 * Serializable.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/** 配件\贴膜\维修\二手机详情. */
public class ServiceDetailModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 827816512317119770L;

	/** 订单信息. */
	public ServiceDetail data;

	/**
	 * payId, orderStatus, payStatus and orderType are ints, so they stay 0 when their key is
	 * missing. orderAmount is a Double, so it stays null instead.
	 */
	public static class ServiceDetail implements Serializable {

		/** 订单ID. */
		@JSONField(name = "order_id")
		public String orderId;

		/** 订单号. */
		@JSONField(name = "order_sn")
		public String orderSn;

		/** 收货人名字. */
		@JSONField(name = "consignee")
		public String consignee;

		/** 地址. */
		@JSONField(name = "address")
		public String address;

		/** 手机. */
		@JSONField(name = "mobile")
		public String mobile;

		/** 支付ID. */
		@JSONField(name = "pay_id")
		public int payId;

		/** 支付名称. */
		@JSONField(name = "pay_name")
		public String payName;

		/** 订单状态. */
		@JSONField(name = "order_status")
		public int orderStatus;

		/** 支付状态. */
		@JSONField(name = "pay_status")
		public int payStatus;

		/** 订单时间. */
		@JSONField(name = "add_time")
		public String addTime;

		/** 最佳工作时间. */
		@JSONField(name = "best_time")
		public String bestTime;

		/** 订单类型. */
		@JSONField(name = "order_type")
		public int orderType;

		/** 支付总价. */
		@JSONField(name = "order_amount")
		public Double orderAmount;

		/** 拓展. */
		public ExtendInfo extend_info;

		/**
		 * Ordered items, read from the goods key by field name, just like extend_info above.
		 */
		public List<Goods> goods;

		/**
		 * Name and phone of the user the order came from, read from the two from_user keys.
		 */
		@JSONField(name = "from_user_name")
		public String fromUserName;

		@JSONField(name = "from_user_mobile_phone")
		public String fromUserMobilePhone;

		/** 支付方式. */
		@JSONField(name = "pay_type")
		public String payType;

		/** 备注. */
		@JSONField(name = "postscript")
		public String postscript;

		/**
		 * Extra record attached under extend_info. All its fields are strings except opUserId,
		 * which is an int.
		 */
		public static class ExtendInfo implements Serializable {

			/** 订单ID. */
			@JSONField(name = "order_id")
			public String orderId;

			/** 手机号码. */
			@JSONField(name = "mobile")
			public String mobile;

			/** ID. */
			@JSONField(name = "id")
			public String id;

			/** 银行. */
			@JSONField(name = "bank_name")
			public String bankName;

			@JSONField(name = "op_user_id")
			public int opUserId;

			@JSONField(name = "address")
			public String address;

			@JSONField(name = "repayment")
			public String repayment;

			@JSONField(name = "status")
			public String status;

			/**
			 * confirm_name and confirm_userid identify the confirming user, as op_user_id and
			 * op_user_name do for the operator.
			 */
			@JSONField(name = "confirm_name")
			public String confirmName;

			@JSONField(name = "op_user_name")
			public String opUserName;

			@JSONField(name = "confirm_userid")
			public String confirmUserid;

			@JSONField(name = "add_time")
			public String addTime;

			@JSONField(name = "desc")
			public String desc;
		}
	}
}
