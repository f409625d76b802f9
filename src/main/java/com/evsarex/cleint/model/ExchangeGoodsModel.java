package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ExchangeGoodsModel extends BaseModel {

	public static class ExchangeGoods {
		// "goods_id": "0",
		// "product_id": "1",
		// "goods_name": "测试",
		// "exchange_price": "0.00",
		// "detail_img_url": "",
		// "act_id": "15",
		// "act_type": "1",
		// "status": 0

		@JSONField(name = "goods_id")
		public String goodsId;
		@JSONField(name = "product_id")
		public String productId;
		@JSONField(name = "goods_name")
		public String goodsName;
		/**
		 * exchangePrice is decimal text such as "0.00", so parse it before comparing or summing.
		 */
		@JSONField(name = "exchange_price")
		public String exchangePrice;
		@JSONField(name = "detail_img_url")
		public String detailImgUrl;
		@JSONField(name = "act_id")
		public String actId;
		/**
		 * actType is a String here but an int in ActivModel, so compare it as text.
		 */
		@JSONField(name = "act_type")
		public String actType;
		/**
		 * status is an int, which matches the unquoted 0 in the sample, while the other values
		 * arrive quoted.
		 */
		@JSONField(name = "status")
		public int status;// 活动状态：0 - 未开始 1 - 进行中 2 - 结束
	}

	public static class Data {
		@JSONField(name = "title")
		public String title;// 标题
		@JSONField(name = "desc")
		public String desc;// 描述
		@JSONField(name = "copyright")
		public String copyright;// 版权
		@JSONField(name = "headimg")
		public String headimg;// 头部图片链接地址
		public List<ExchangeGoods> list;
	}

	public Data data;
}
