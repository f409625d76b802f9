/*
 * Push message read from JSON; it does not extend BaseModel. type picks a target through the TYPE_
 * constants, which run from 1 for new-phone detail to 8 for flash sale. title, content, desc and
 * id fill in the message, and the user_id and client_type keys map to camel-case fields.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PushMsgModel {

	/** 新机详情. */
	public static final int TYPE_NEW_PHONE_DETAIL = 1;

	/** 二手市场详情. */
	public static final int TYPE_SECONDARY_MARKET_DETAIL = 2;

	/** 根据URL进行跳转. */
	public static final int TYPE_URL = 3;

	/** 活动列表. */
	public static final int TYPE_ACTIVITY_LIST = 4;

	/** 订单详情. */
	public static final int TYPE_ORDER_DETAIL = 5;

	/** 历史兑换列表. */
	public static final int TYPE_EXCHANGE_LIST = 6;

	/** 新机列表. */
	public static final int TYPE_NEW_PHONE_LIST = 7;

	/** 抢购. */
	public static final int TYPE_QIANG_GOU = 8;
	public int type;

	public String title;

	public String content;

	public String desc;

	public String id;

	@JSONField(name = "user_id")
	public String userId;

	@JSONField(name = "client_type")
	public String clientType;
}
