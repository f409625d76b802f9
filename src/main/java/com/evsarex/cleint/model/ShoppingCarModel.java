/*
 * Shopping cart response. Data splits goods into new phones, old phones, parts and virtual items,
 * each a list from its own key. It also carries the overall total_price and the new_phone_total
 * sum.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** 购物车数据. */
public class ShoppingCarModel extends BaseModel {

	/** 购物车列表. */
	public Data data;

	/** 数据. */
	public static class Data {

		@JSONField(name = "total_price")
		public double totalPrice;

		@JSONField(name = "new_phone")
		public List<Goods> newPhones;

		@JSONField(name = "old_phone")
		public List<Goods> oldPhones;

		@JSONField(name = "parts")
		public List<Goods> parts;

		@JSONField(name = "virtual")
		public List<Goods> virtual;

		@JSONField(name = "new_phone_total")
		public double newPhoneTotal;

	}
}
