/*
 * Standalone response shape with its own status, msg and data list. It has no annotations, so each
 * JSON key must match a field name exactly, for example pri_id.
 */
package com.evsarex.cleint.model;

import java.util.List;

public class InsertRecHouse {
	public int status;
	public String msg;
	public List<Data> data;

	public static class Data {
		public String pri_id;
		public int user_id;
		public String model;
		public String brand;
		public String price;	
		public String assess_detail;
	}
}
