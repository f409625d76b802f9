/*
 * Holds a server response that lists activity entries. BaseModel supplies msg and code, and
 * fastjson fills the data list with Activ objects, mapping each snake_case JSON key to a camelCase
 * field through @JSONField.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

//活动
public class ActivModel extends BaseModel {
	/**
	 * Activ is Serializable, so a single entry can be passed on through Java serialization. Its
	 * prices are doubles, while start and end times stay strings as received.
	 */
	public static class Activ implements Serializable {
		private static final long serialVersionUID = -5369518984867211625L;
		@JSONField(name = "goods_id")
		public String goodsId;
		@JSONField(name = "act_id")
		public String actId;
		@JSONField(name = "product_id")
		public String productId;
		@JSONField(name = "goods_name")
		public String goodsName;
		@JSONField(name = "act_desc")
		public String actDesc;
		@JSONField(name = "img_url")
		public String imgUrl;
		@JSONField(name = "markt_price")
		public double marktPrice;
		@JSONField(name = "shop_price")
		public double shopPrice;
		@JSONField(name = "status")
		public int status;
		@JSONField(name = "start_time")
		public String startTime;
		@JSONField(name = "end_time")
		public String endTime;
		@JSONField(name = "act_type")
		public int actType;
	}

	public List<Activ> data;
}
