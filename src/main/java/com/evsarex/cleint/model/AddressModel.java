/*
 * Wraps the address-list response, with data holding Address entries mapped through @JSONField.
 * Address is reused as the delivery address by the order and address models in this package. Both
 * classes are Serializable, so a list or a single entry can be passed through Java serialization.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

//地址
public class AddressModel extends BaseModel implements Serializable{

	public static class Address implements Serializable {
		private static final long serialVersionUID = 7464395786446823149L;

		@JSONField(name = "address_id")
		public String addressId;

		@JSONField(name = "user_id")
		public String userId;

		@JSONField(name = "consignee")
		public String consignee;

		/**
		 * The field is named addressMobile, but the JSON key is mobile in both directions, so look
		 * for mobile in the raw JSON.
		 */
		@JSONField(name = "mobile")
		public String addressMobile;

		@JSONField(name = "province")
		public String province;

		@JSONField(name = "city")
		public String city;

		@JSONField(name = "district")
		public String district;

		@JSONField(name = "address")
		public String address;

		@JSONField(name = "zipcode")
		public String zipcode;

		@JSONField(name = "is_default")
		public int isDefault;// 0,非默认 1,默认

		@JSONField(name = "is_delivery")
		public int isDelivery;// 0,邮寄 1,自取
		
		/**
		 * The id fields sit beside the readable province, city and district names and are kept as
		 * strings.
		 */
		@JSONField(name = "province_id")
		public String provinceId;

		@JSONField(name = "city_id")
		public String cityId;

		@JSONField(name = "district_id")
		public String districtId;
	}

	private static final long serialVersionUID = -7720971112074158878L;
	public List<Address> data;

}
