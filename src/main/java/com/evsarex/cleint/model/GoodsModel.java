/*
 * Response wrapper whose data list holds entries with only a pri_id and a goods name, bound by
 * fastjson.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GoodsModel extends BaseModel {
	public List<Model> data;

	public static class Model {
		@JSONField(name = "pri_id")
		public String priId;
		
		@JSONField(name = "goods_name")
		public String goodsName;
		
	}
}
