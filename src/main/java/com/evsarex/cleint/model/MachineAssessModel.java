/*
 * Deserialization target for an assessment response, nested three levels deep. MachineAssess holds
 * the price, ids, image and name plus a list of condition groups. Each group has a key, a name and
 * a list of options, and each option has a key, name, value and description.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MachineAssessModel extends BaseModel implements Serializable{
	private static final long serialVersionUID = 6774771669431636989L;
	public MachineAssess data;
	
	public static class MachineAssess implements Serializable{
		
		private static final long serialVersionUID = -5369518984867211625L;

		/**
		 * Boxed Double, so a missing price stays null rather than becoming 0.
		 */
		@JSONField(name = "price")
		public Double price;
		
		@JSONField(name = "pri_id")
		public String priId;
		
		@JSONField(name = "img_url")
		public String imgUrl;
		
		@JSONField(name = "brand_name")
		public String brandName;
		
		@JSONField(name = "brand_id")
		public String brandId;
		
		@JSONField(name = "goods_name")
		public String goodsName;
		
		public List<AssessmentOfCondition> list;

		public static class AssessmentOfCondition implements Serializable{
			private static final long serialVersionUID = -7753309138657471028L;

			@JSONField(name = "key")
			public String key;
			
			@JSONField(name = "name")
			public String name;
			
			public List<AssessmentOfConditionInfo> list;

			public static class AssessmentOfConditionInfo implements Serializable{
				private static final long serialVersionUID = -6199518865286994009L;

				@JSONField(name = "key")
				public String key;
				
				@JSONField(name = "name")
				public String name;
				
				@JSONField(name = "value")
				public String value;
				
				@JSONField(name = "desc")
				public String desc;
				
				/**
				 * Client-side click state for an option, false on construction and left out of
				 * JSON output.
				 */
				@JSONField(serialize=false)
				public boolean isclick;
			}
		}
	}
}
