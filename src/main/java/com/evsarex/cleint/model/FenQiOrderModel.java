/*
 * Maps a FenQi order list. Each Order has add and best times, a status code, order number and id,
 * order type and Goods lines. Each Goods holds image, number, price, note text, name, id and
 * thumbnail as strings.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FenQiOrderModel extends BaseModel {

	public static class Goods {
		/**
		 * { "img_url": "", "number": "1", "price": "411", "txt":
		 * "手机号：undefined", "goods_name": "手机话费抵扣 ", "id": "1", "goods_thumb": "" },
		 */
		@JSONField(name = "img_url")
		public String imgUrl;
		@JSONField(name = "number")
		public String number;
		@JSONField(name = "price")
		public String price;
		@JSONField(name = "txt")
		public String txt;
		@JSONField(name = "goods_name")
		public String goodsName;
		@JSONField(name = "id")
		public String id;
		@JSONField(name = "goods_thumb")
		public String goodsThumb;
	}

	public static class Order {
		/**
		 * "add_time": "1461177102", "order_id": "1", "best_time": "",
		 * "goods": [{ "img_url": "", "number": "1", "price": "411", "txt":
		 * "手机号：undefined", "goods_name": "手机话费抵扣 ", "id": "1", "goods_thumb": "" }],
		 * "order_status": 14, "order_sn": "LXLF4A9285", "order_type": 0
		 */
		@JSONField(name = "add_time")
		public String addTime;
		@JSONField(name = "best_time")
		public String bestTime;
		/**
		 * status is an int bound to key order_status, e.g. the sample value 14.
		 */
		@JSONField(name = "order_status")
		public int status;
		@JSONField(name = "order_sn")
		public String orderSn;
		@JSONField(name = "order_id")
		public String orderId;
		/**
		 * orderType is a boxed Double, so the sample's 0 becomes 0.0 and an absent key leaves
		 * null; check for null before calling intValue.
		 */
		@JSONField(name = "order_type")
		public Double orderType;

		/**
		 * goods needs no annotation because the key matches, and it stays null when the key is
		 * absent.
		 */
		public List<Goods> goods;
	}

	public List<Order> data;

}
