/*
 * Models the response for an adviser's detail page. Data groups the adviser's tags, profile, score
 * counts, comment lists split by rating and a list of Success records, all mapped from snake_case
 * keys through @JSONField. Every comment list uses the same Comment type, so praise, mid, bad and
 * total differ only in which JSON key filled them.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

//顾问详细信息
public class AdviserDetailModel  extends BaseModel {
	public static class Tag {
		@JSONField(name = "user_id")
		public String userId;
		@JSONField(name = "tag_words")
		public String tagWords;
	}

	public static class UserInfo {
		@JSONField(name = "user_id")
		public String userId;
		@JSONField(name = "user_name")
		public String userName;
		@JSONField(name = "mobile_phone")
		public String mobilePhone;
		@JSONField(name = "head_pic")
		public String headPic;
		@JSONField(name = "order_number")
		public String orderNumber;
		@JSONField(name = "online_time")
		public String onlineTime;
		@JSONField(name = "reg_time")
		public String regTime;
		/**
		 * sellScore is a float, while the UserScore counts are strings, so each needs its own
		 * parsing before any arithmetic.
		 */
		@JSONField(name = "sell_score")
		public float sellScore;
	}

	public static class UserScore {
		@JSONField(name = "sale_mid")
		public String saleMid;
		@JSONField(name = "sale_praise")
		public String salePraise;
		@JSONField(name = "sale_bad")
		public String saleBad;
		@JSONField(name = "total")
		public String total;
	}

	public static class Comment {
		@JSONField(name = "head_pic")
		public String headPic;
		@JSONField(name = "user_id")
		public String userId;
		@JSONField(name = "score")
		public float score;
		@JSONField(name = "add_time")
		public String addTime;
		@JSONField(name = "content")
		public String content;
		@JSONField(name = "user_name")
		public String userName;
	}

	public static class Success {
		@JSONField(name = "order_id")
		public String orderId;
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "add_time")
		public String addTime;
	}

	public static class Data {
		@JSONField(name = "tags")
		public List<Tag> tags;
		@JSONField(name = "user_info")
		public UserInfo userInfo;
		@JSONField(name = "user_score")
		public UserScore userScore;
		@JSONField(name = "praise")
		public List<Comment> praises;
		@JSONField(name = "mid")
		public List<Comment> mid;
		@JSONField(name = "bad")
		public List<Comment> bad;
		@JSONField(name = "total")
		public List<Comment> total;
		/**
		 * Bound to the key sucess exactly as written, so changing the annotation to another
		 * spelling would stop this list from filling.
		 */
		@JSONField(name = "sucess")
		public List<Success> successes;
	}

	public Data data;
}
