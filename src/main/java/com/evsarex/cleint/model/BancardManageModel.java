/*
 * Maps the bank-card list response. Each BancardManage entry holds a card id, owner user id, phone
 * number, card number, bank name and account name, all as strings.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

//银行卡管理
public class BancardManageModel extends BaseModel implements Serializable{

	public static class BancardManage implements Serializable {
		private static final long serialVersionUID = 7464395786446823149L;

		@JSONField(name = "card_id")
		public String cardId;

		@JSONField(name = "user_id")
		public String userId;

		@JSONField(name = "mobile")
		public String mobile;

		/**
		 * cardNumber is a String, so leading zeros and long digit runs survive without numeric
		 * overflow.
		 */
		@JSONField(name = "card_number")
		public String cardNumber;

		@JSONField(name = "bank_name")
		public String bankName;

		@JSONField(name = "account_name")
		public String accountName;

	}

	private static final long serialVersionUID = -7720971112074158878L;
	public List<BancardManage> data;

}
