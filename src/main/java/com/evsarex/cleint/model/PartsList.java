package com.evsarex.cleint.model;

/** 配件列表. */
public class PartsList extends BaseModel {
	/** 响应结果. */
	public Parts data;
}
