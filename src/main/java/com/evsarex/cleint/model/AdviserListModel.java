/*
 * Maps the adviser list response to Adviser entries, each with an avatar, nickname, tag, praise
 * count, online flag, user id and coordinates.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

//顾问列表
public class AdviserListModel extends BaseModel {
	public static class Adviser implements Serializable {
		private static final long serialVersionUID = -5369518984867211625L;
		@JSONField(name = "head_pic")
		public String headPic;// 头像
		@JSONField(name = "user_name")
		public String userName;// 顾问昵称
		@JSONField(name = "tag")
		public String tag;// 标签
		@JSONField(name = "sale_praise")
		public int salePraise;// 好评
		@JSONField(name = "is_on_line")
		public int isOnLine;// 是否在线： 0 - 不在线 1 - 在线
		@JSONField(name = "user_id")
		public String userId;
		/**
		 * If the key is absent, lat and lng stay 0.0, so a missing position cannot be told apart
		 * from one at the zero point.
		 */
		@JSONField(name = "lat")
		public double lat;
		@JSONField(name = "lng")
		public double lng;
		@JSONField(name = "is_know")
		public int isKnow;
	}

	public List<Adviser> data;
}
