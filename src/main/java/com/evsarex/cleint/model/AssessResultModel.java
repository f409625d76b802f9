/*
 * Holds an assessment result. data is one Assess with goods and brand names, price, ids and image,
 * plus a list of AssessResult rows, each with a key, name, value, numeric item and priceSet. All
 * three levels are Serializable, so the whole result can be passed on through Java serialization.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AssessResultModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = -8629228878494816587L;

	public static class Assess implements Serializable {
		private static final long serialVersionUID = 7620856294195140187L;

		public static class AssessResult implements Serializable {
			private static final long serialVersionUID = 338180877203261737L;
			@JSONField(name = "key")
            public String key;
            /**
             * item is a boxed Double, so it stays null when the key is absent instead of
             * defaulting to 0.0; check it before unboxing.
             */
            @JSONField(name = "item")
			public Double item;
            @JSONField(name = "name")
			public String name;
            @JSONField(name = "value")
			public String value;
            @JSONField(name = "price_set")
			public String priceSet;
		}

		@JSONField(name = "brand_name")
		public String brandName;
		@JSONField(name = "goods_name")
		public String goodsName;
		/**
		 * price stays a String, unlike item, so parse it before any arithmetic.
		 */
		@JSONField(name = "price")
		public String price;
		@JSONField(name = "id")
		public String id;
		@JSONField(name = "assess_id")
		public String assessId;
		@JSONField(name = "img_url")
		public String imgUrl;
		@JSONField(name = "pri_id")
		public String priId;

		public List<AssessResult> result;
	}

	public Assess data;
}
