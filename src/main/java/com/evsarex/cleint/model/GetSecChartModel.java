/*
 * Deserialization target for a chart response: data carries one GetSecChart holding a list of
 * Double points plus the current price, sale count, item name, image and related values, each
 * bound by fastjson to its snake_case JSON key.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetSecChartModel extends BaseModel {
	public GetSecChart data;

	public static class GetSecChart {

		@JSONField(name = "list")
		public List<Double> list;
		
		@JSONField(name = "now_price")
		public double nowPrice;
		
		@JSONField(name = "total_sale_num")
		public int totalSaleNum;
		
		@JSONField(name = "img_url")
		public String imgUrl;

		@JSONField(name = "goods_name")
		public String goodsName;
		
		@JSONField(name = "delisting_time")
		public String delistingTime;

		@JSONField(name = "is_back_push")
		public int is_back_push;
		
		@JSONField(name = "is_desc_push")
		public int is_desc_push;
		
		@JSONField(name = "max_price")
		public double maxPrice;
		
		@JSONField(name = "max_index")
		public int maxIndex;
		
	}
}
