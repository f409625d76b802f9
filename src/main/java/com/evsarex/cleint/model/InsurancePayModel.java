/*
 * Response wrapper whose data carries an order's serial and id, its order type as an int and its
 * price as a double, bound by fastjson.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InsurancePayModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = -6131265776278003462L;
	public InsurancePay data;

	public static class InsurancePay implements Serializable {
		@JSONField(name = "order_sn")
		public String orderSn;
		
		@JSONField(name = "order_id")
		public String orderId;
		
		@JSONField(name = "order_type")
		public int orderType;
		
		@JSONField(name = "order_price")
		public double orderPrice;
		
	}
}
