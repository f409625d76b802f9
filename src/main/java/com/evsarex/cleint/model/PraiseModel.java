/*
 * Praise response; the data key is read as one int.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PraiseModel extends BaseModel {

	@JSONField(name = "data")
	public int data;
}
