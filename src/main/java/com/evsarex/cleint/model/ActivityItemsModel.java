/*
 * Models a list of activity sections, each with a name, type, more value and a list of Item
 * entries. fastjson maps keys through @JSONField and fills the unannotated list field by its own
 * name.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ActivityItemsModel extends BaseModel {

	public static class Data {
		@JSONField(name="name")
		public String name;
		@JSONField(name="type")
		public int type;
		@JSONField(name="more")
		public String more;
		public List<Item> list;

		public static class Item {
			@JSONField(name="desc")
			public String desc;
			@JSONField(name="img_url")
			public String imgUrl;
			@JSONField(name="type")
			public int type;
			@JSONField(name="relation_id")
			public String relationId;
			/**
			 * Unlike type, jump_type arrives as a String, so compare it as text.
			 */
			@JSONField(name="jump_type")
			public String jump_type;
		}
	}

	public List<Data> data;

}
