package com.evsarex.cleint.model;

import java.io.Serializable;
import java.util.List;

/**
 * get_stores_list: the after-sales points of a city.
 */
public class RepairPoints extends BaseModel {

	public List<RepairPoint> data;

	/**
	 * Serializable, since the map stores each point in its marker's extra info. latitude and
	 * longitude are decimal degrees as text.
	 */
	public static class RepairPoint implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name;

		public String address;

		public String phone;

		public String latitude;

		public String longitude;

		/** 1 售后授权门店, 2 售后服务网点 */
		public int type;
	}
}
