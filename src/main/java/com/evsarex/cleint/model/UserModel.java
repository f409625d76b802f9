/*
 * User response. User maps the JSON keys id, usertype, name, phone and score onto user-prefixed
 * string fields, and adds address_id, token and agent_code. user_grade is the only int field.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserModel extends BaseModel {

	public User data;

	public static class User {

		/** 用户ID. */
		@JSONField(name = "id")
		public String userId;

		/** 用户类型. */
		@JSONField(name = "usertype")
		public String userType;

		/** 用户名称. */
		@JSONField(name = "name")
		public String userName;

		/** 用户手机号. */
		@JSONField(name = "phone")
		public String userPhone;

		/** 用户积分. */
		@JSONField(name = "score")
		public String userScore;

		@JSONField(name = "address_id")
		public String userAddressId;

		/** Token. */
		@JSONField(name = "token")
		public String token;

		/** 邀请码. */
		@JSONField(name = "agent_code")
		public String userAgentCode;

		/** 会员等级. */
		@JSONField(name = "user_grade")
		public int userGrade;
	}
}
