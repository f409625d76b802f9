/*
 * Deserialization target for an insurance offer: data holds brand and model names plus items, each
 * a typed and named group whose list holds priced options with an id and a name.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class InsuranceModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 5075439416227452631L;
	public Insurance data;

	public static class Insurance implements Serializable {
		private static final long serialVersionUID = 776513643898496978L;

		@JSONField(name = "brand_name")
		public String brandName;

		@JSONField(name = "model_name")
		public String modelName;

		/**
		 * items has no annotation, so it binds from the JSON key items by field name, as do the
		 * nested list fields.
		 */
		public List<Items> items;

		public static class Items implements Serializable {
			private static final long serialVersionUID = 883124647818259658L;

			@JSONField(name = "type")
			public int type;

			@JSONField(name = "name")
			public String name;

			public List<GoodList> list;

			public static class GoodList implements Serializable {
				private static final long serialVersionUID = 4662394477632330426L;

				@JSONField(name = "id")
				public String id;

				@JSONField(name = "name")
				public String name;

				/**
				 * Boxed Double, so a missing price stays null, and unboxing it into a double
				 * throws.
				 */
				@JSONField(name = "price")
				public Double price;
			}

		}

	}
}
