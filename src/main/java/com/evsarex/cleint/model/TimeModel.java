/*
 * Time slot response in which each Times entry pairs a time string with its items list. The model
 * and its entries implement Serializable with fixed serialVersionUID values.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = -6295380937001377916L;

	public List<Times> data;

	public static class Times implements Serializable {

		private static final long serialVersionUID = 2082266944646373749L;

		@JSONField(name = "time")
		public String time;

		public ArrayList<String> items;
	}
}
