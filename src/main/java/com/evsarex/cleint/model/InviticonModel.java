/*
 * Response wrapper whose data holds one code string read from the code key.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class InviticonModel extends BaseModel {

	public Code data;

	public static class Code {
		@JSONField(name="code")
		public String code;
	}
}
