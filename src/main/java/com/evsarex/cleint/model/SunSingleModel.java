/*
 * Response for sunshine orders. data wraps a list of SunSingle posts together with a notice text.
 * Each post has an id, a praise count, an author, a time, content, an is_praise flag kept as an
 * int and img_url, a list of image address strings read by field name.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/** 阳光订单. */
public class SunSingleModel extends BaseModel {

	/** 阳光订单相关列表. */
	public Data data;

	public static class Data {

		/** 这些数据才是真正的服务器发来的 -_-! */
		public List<SunSingle> list;

		/** 流程. */
		public String notice;
	}

	/** 阳光订单. */
	public static class SunSingle {

		/** 编号. */
		@JSONField(name = "id")
		public String Id;

		/** 赞. */
		@JSONField(name = "praise")
		public int praise;

		/** 作者. */
		@JSONField(name = "author")
		public String author;

		/** 添加时间. */
		@JSONField(name = "add_time")
		public String addTime;

		/** 内容. */
		@JSONField(name = "content")
		public String content;

		/** 是否赞. */
		@JSONField(name = "is_praise")
		public int isPraise;

		public ArrayList<String> img_url;
	}
}
