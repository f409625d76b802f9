package com.evsarex.cleint.model;

/** 请求服务器返回数据类型检查基类. */
public class ResponseBaseModel extends BaseModel {

	/** 返回数据. */
	public String data;
}
