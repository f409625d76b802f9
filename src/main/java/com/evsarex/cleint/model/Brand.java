/*
 * A brand with an id and name from JSON, plus a selected flag that starts false and that
 * @JSONField(serialize = false) leaves out of output JSON.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Brand {
	@JSONField(name = "brand_id")
	public String brandId;
	@JSONField(name = "brand_name")
	public String brandName;
	@JSONField(serialize = false)
	public boolean selected=false;
}
