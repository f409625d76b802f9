/*
 * User profile response. Data holds the avatar, name, user id, phone, an rc_token string and a
 * praise count kept as a string. It also holds a list of Tag entries, each carrying one tag_words
 * text.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfoModel extends BaseModel {

	/** 用户信息. */
	public Data data;

	public static class Data {

		/** 头像. */
		@JSONField(name = "head_pic")
		public String headPic;

		/** 名称. */
		@JSONField(name = "user_name")
		public String userName;

		@JSONField(name = "user_id")
		public String userId;

		/** 手机. */
		@JSONField(name = "mobile_phone")
		public String mobilePhone;

		/** Token. */
		@JSONField(name = "rc_token")
		public String rcToken;

		/** 标签. */
		public List<Tag> tag;

		/** 赞. */
		@JSONField(name = "praise")
		public String praise;

		public static class Tag {

			/** 标签内容. */
			@JSONField(name = "tag_words")
			public String tagWords;
		}
	}
}
