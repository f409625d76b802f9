/*
 * Response for screen-film data. Pasting holds GetBrandModel.GetBrand entries and a text read from
 * the desc key. The outer model and Pasting both implement Serializable with fixed
 * serialVersionUID values.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/** 获取配件类型. */
public class PastingModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 5417852706627914256L;

	/** 贴膜数据源. */
	public Pasting data;

	public static class Pasting implements Serializable {

		private static final long serialVersionUID = -7740163270881896537L;

		/** 品牌列表. */
		public List<GetBrandModel.GetBrand> data;

		/** 描述文字. */
		@JSONField(name = "desc")
		public String desc;
	}
}
