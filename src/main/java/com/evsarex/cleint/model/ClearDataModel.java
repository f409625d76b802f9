/*
 * Holds a response made of a prompt text, an address and a config list that reuses
 * InsuranceModel's GoodList type. The outer and inner classes are both declared Serializable.
 */
package com.evsarex.cleint.model;

import java.io.Serializable;
import java.util.List;

public class ClearDataModel extends BaseModel implements Serializable {

	public static class ClearData implements Serializable {
		private static final long serialVersionUID = -7740163270881896537L;
		public String desc;// 提示描述
		public AddressModel.Address address;// 地址信息
		public List<InsuranceModel.Insurance.Items.GoodList> config;// 配置信息
	}

	private static final long serialVersionUID = 5417852706627914256L;
	public ClearData data;
}
