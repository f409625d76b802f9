/*
 * Maps the detail of one FenQi order. Data holds the address, payment name, ids, times, consignee,
 * phone, invoice number, order number, status codes, amount, note, order type, its goods lines and
 * an ExtendInfo record. ExtendInfo carries operator and confirmer names and ids, a bank line, a
 * repayment value and more. Every value stays a string as sent, except orderStatus, payStatus and
 * orderTtype, which are ints.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FenQiOrderDetailModel extends BaseModel {

	/**
	 * Times and repayment arrive as digit strings, such as add_time "1033805207", so convert them
	 * before any date or amount arithmetic.
	 */
	public static class ExtendInfo {
		/**
		 * add_time": "1033805207", "desc": "逾期7天以内", "op_user_name":
		 * "admin", "op_user_id": "1", "order_id": "14", "status": "1",
		 * "mobile": "", "address": "", "confirm_name": "ADMIN",
		 * "bank_name":"工商银行 12345678901 测试用户", "confirm_userid": "27", "repayment":
		 * "983805207", "id": "1"
		 */

		@JSONField(name = "add_time")
		public String addTime;
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "op_user_name")
		public String opUserName;
		@JSONField(name = "op_user_id")
		public String opUserId;
		@JSONField(name = "order_id")
		public String orderId;
		@JSONField(name = "status")
		public String status;
		@JSONField(name = "mobile")
		public String mobile;
		@JSONField(name = "address")
		public String address;
		@JSONField(name = "confirm_name")
		public String confirmName;
		/**
		 * bankName holds bank, card number and holder in one combined string, per the sample.
		 */
		@JSONField(name = "bank_name")
		public String bankName;
		@JSONField(name = "confirm_userid")
		public String confirmUserid;
		@JSONField(name = "repayment")
		public String repayment;
		@JSONField(name = "id")
		public String id;
	}

	/**
	 * Goods has goodsNumber beside number, and the sample shows number "1" with goods_number "0",
	 * so the two are separate values.
	 */
	public static class Goods {
		/**
		 * "img_url": "", "number": "1", "price": "0", "goods_number": "0",
		 * "txt": "手机号：undefined", "goods_name": "手机话费", "id": ""
		 */

		@JSONField(name = "img_url")
		public String imgUrl;
		@JSONField(name = "number")
		public String number;
		@JSONField(name = "price")
		public String price;
		@JSONField(name = "goods_number")
		public String goodsNumber;
		@JSONField(name = "txt")
		public String txt;

		@JSONField(name = "goods_name")
		public String goodsName;

		@JSONField(name = "id")
		public String id;

	}

	public static class Data {
		/**
		 * "address": "", "pay_name": "", "order_id": "53", "best_time": "1033805207",
		 * "consignee": "", "mobile": "", "invoice_no": "none", "add_time": "1033805207",
		 * "order_sn": "LE6A500981", "goods": [{ "img_url": "", "number": "1", "price": "0",
		 * "goods_number": "0", "txt": "手机号：undefined", "goods_name": "手机话费", "id": "" }],
		 * "postscript": "undefined" "order_amount": "0.00", "order_status": "14",
		 * "pay_status": "0"
		 */
		@JSONField(name = "address")
		public String address;
		@JSONField(name = "pay_name")
		public String payName;
		@JSONField(name = "order_id")
		public String orderId;
		@JSONField(name = "best_time")
		public String bestTime;
		@JSONField(name = "consignee")
		public String consignee;
		@JSONField(name = "mobile")
		public String mobile;
		/**
		 * invoiceNo can hold placeholder text such as "none" instead of null.
		 */
		@JSONField(name = "invoice_no")
		public String invoiceNo;
		@JSONField(name = "order_sn")
		public String orderSn;
		/**
		 * fastjson turns quoted digits such as the sample's "14" into this int, so values beyond
		 * those listed in the comment reach this field.
		 */
		@JSONField(name = "order_status")
		public int orderStatus;// 订单状态：1-待发货；2-待收货；3-完成
		@JSONField(name = "pay_status")
		public int payStatus;// 支付状态:0-未支付，1-已支付，2-已退款；
		/**
		 * orderAmount is decimal text such as "0.00", so parse it before arithmetic.
		 */
		@JSONField(name = "order_amount")
		public String orderAmount;
		@JSONField(name = "postscript")
		public String postscript;
		@JSONField(name = "pay_id")
		public String payId;
		/**
		 * The JSON key is order_type, so the annotation alone decides the mapping, whatever the
		 * Java field is called.
		 */
		@JSONField(name = "order_type")
		public int orderTtype;// 1-分期订单，2-回收订单，3-置换订单
		@JSONField(name = "add_time")
		public String addTime;

		/**
		 * goods and extendInfo stay null when their keys are absent, so check them before
		 * iterating or reading.
		 */
		@JSONField(name = "goods")
		public List<Goods> goods;

		@JSONField(name = "extend_info")
		public ExtendInfo extendInfo;
	}

	public Data data;

}
