/*
 * Carries the confirm-order response for an activity purchase: one Data object with the delivery
 * address, the new phone goods entry and the order totals and fee.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityConfirmOrderModel extends BaseModel {

	public static class Data {
		public AddressModel.Address address;// 地址
		@JSONField(name = "new_phone")
		public Goods newPhone;// 新手机信息
		public double total;// 订单总额
		public String fee;// 总快递费
		@JSONField(name = "show_coupon")
		public String  showCoupon;//是否显示优惠券 1-是，0-否
	}

	public Data data;

}
