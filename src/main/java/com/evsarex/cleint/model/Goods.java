/*
 * Shared goods record that fastjson fills from JSON, with a nested Relation list for linked items;
 * other models put it in lists or subclass it to add fields. Equality depends on id alone, so a
 * Goods and a subclass instance with the same non-empty id compare equal.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.evsarex.cleint.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public static final String GOODS_TYPE_PARTS = "parts";
	
	/**
	 * Client-side selection flag, true on construction and left out when the object is written to
	 * JSON.
	 */
	@JSONField(serialize=false)
	public  boolean selected=true;
	@JSONField(name = "id")
	public  String id;
	@JSONField(name = "goods_id")
	public  String goodsId;
	@JSONField(name = "user_id")
	public  String userId;
	@JSONField(name = "img_url")
	public  String imgUrl;
	@JSONField(name = "goods_name")
	public  String goodsName;
	@JSONField(name = "brand_name")
	public  String brandName;
	@JSONField(name = "desc")
	public  String desc;
	@JSONField(name = "price")
	public  double price;
	@JSONField(name = "goods_number")
	public  int number;
	@JSONField(name = "exchange_price")
	public double exchangePrice;
	@JSONField(name = "type")
	public int type;
	@JSONField(name = "time") 
	public String time;
	@JSONField(name = "jd_price")
	public double jdPrice;
	@JSONField(name = "is_activity")
	public int isActivity;
	@JSONField(name = "endtime")
	public String endtime;
	@JSONField(name = "goods_type")
	public int goodsType;
	@JSONField(name = "market_price")
	public double marketPrice;
	@JSONField(name = "is_financing")
	public int isFinancing;
	@JSONField(name = "lasts")
	public String lasts;
	@JSONField(name = "timespan")
	public String timesPan;
	@JSONField(name = "other")
	public String other;
	@JSONField(name = "product_id")
	public String productId;
	@JSONField(name = "is_match")
	public int isMatch;
	
	@Override
	public boolean equals(Object object) {
		// Stays false unless both ids are non-empty and match. For example, two items with id "12"
		// are equal, while items whose ids count as empty by StringUtils.isEmpty are never equal,
		// not even to themselves.
		boolean result = false;
		// isAssignableFrom accepts subclasses such as Parts, so a Parts and a plain Goods with the
		// same id are equal.
		if (object != null && Goods.class.isAssignableFrom(object.getClass())) {
			Goods goods = (Goods) object;
			if (!StringUtils.isEmpty(goods.id) && !StringUtils.isEmpty(this.id)) {
				if (goods.id.equals(this.id)) {
					result = true;
				}
			}
		}
		return result;
	}
	
	public List<Relation> relation;
	
	/**
	 * Linked item read from a goods entry's relation key; its selected flag works as in the outer
	 * class and starts true.
	 */
	public static class Relation implements Serializable{
		private static final long serialVersionUID = -5298213560592303892L;

		@JSONField(serialize=false)
		public  boolean selected=true;
		@JSONField(name = "id")
		public  String id;
		@JSONField(name = "goods_id")
		public  String goodsId;
		@JSONField(name = "cat_id")
		public String catId;
		@JSONField(name = "goods_name")
		public  String goodsName;
		@JSONField(name = "img_url")
		public  String imgUrl;
		@JSONField(name = "brand_id")
		public  String brandId;
		@JSONField(name = "exchange_price")
		public double exchangePrice;
		@JSONField(name = "model_id")
		public  String modelId;
		@JSONField(name = "product_id")
		public String productId;
		@JSONField(name = "market_price")
		public double marketPrice;
		@JSONField(name = "goods_number")
		public  int goodsNumber;
		@JSONField(name = "goods_type")
		public String goodsType;
		
	}
}
