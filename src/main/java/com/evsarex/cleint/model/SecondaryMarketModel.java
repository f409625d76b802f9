package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** 二手市场数据. */
public class SecondaryMarketModel extends BaseModel {

	/** 二手市场列表. */
	public List<SecondaryMarket> data;

	/** 单个二手机信息. */
	public static class SecondaryMarket {

		/** 编号. */
		@JSONField(name = "id")
		public String id;

		/** 排序. */
		@JSONField(name = "sort")
		public int sort;

		/** 商品名称. */
		@JSONField(name = "goods_name")
		public String goodsName;

		/** 现价. */
		@JSONField(name = "now_price")
		public double nowPrice;

		/** 昨日价格. */
		@JSONField(name = "yesterday_price")
		public double yesterdayPrice;

		/** 上架时间. */
		@JSONField(name = "listed_time")
		public String listedTime;

		/** 下架时间. */
		@JSONField(name = "delisting_time")
		public String delistingTime;

		/** 今日销量. */
		@JSONField(name = "today_sale_num")
		public int todaySaleNum;

		/** 总销量. */
		@JSONField(name = "total_sale_num")
		public int totalSaleNum;

		/** 品牌名称. */
		@JSONField(name = "brand_name")
		public String brandName;

		/** 屏幕. */
		@JSONField(name = "screen_mode")
		public String screenMode;

		/** 型号名称. */
		@JSONField(name = "model_name")
		public String modelName;
	}

}
