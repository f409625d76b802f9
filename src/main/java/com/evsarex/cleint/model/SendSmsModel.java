/*
 * Response after sending an SMS; data.smsCode holds the verification code from the sms_code key as
 * an int.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

/** 发送短信后，服务器发回的数据. */
public class SendSmsModel extends BaseModel {

	/** 发送短信返回数据. */
	public SendSms data;

	public static class SendSms {
		/** 短信校验码. */
		@JSONField(name = "sms_code")
		public int smsCode;
	}
}
