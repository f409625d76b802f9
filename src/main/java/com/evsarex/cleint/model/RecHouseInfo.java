/*
 * Recommendation response. data starts as an empty list created in the constructor rather than
 * null, and recommend holds the see-more entry.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/** 猜你想要. */
public class RecHouseInfo extends BaseModel {

	/** 返回数据. */
	@JSONField(name = "data")
	public final List<Goods> data;

	@JSONField(name = "recommend")
	public Goods recommend; // 推荐字段，查看更多

	public RecHouseInfo() {
		data = new ArrayList<Goods>();
	}
}
