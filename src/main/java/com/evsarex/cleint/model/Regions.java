/*
 * Region record read from JSON, with parent and own ids, a type, a name, longitude and latitude.
 * ChengDu builds one shared Chengdu instance on its first call and returns that instance
 * afterwards.
 */
package com.evsarex.cleint.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class Regions {

	private static Regions CHENGDU;

	public static final Regions ChengDu() {
		if (null == CHENGDU) {
			CHENGDU = new Regions("成都", 104.071844, 30.664411);
		}
		return CHENGDU;
	}

	@Override
	public boolean equals(Object o) {

		// Regions are compared by regionName alone, and an empty or null own name never matches. A
		// null or non-Regions argument falls back to super.equals.
		if (o != null && Regions.class.isAssignableFrom(o.getClass())) {
			final Regions regions = (Regions) o;
			if (TextUtils.isEmpty(regionName)) {
				return false;
			}
			return regionName.equals(regions.regionName);
		}
		return super.equals(o);
	}

	/** 父类编号. */
	@JSONField(name = "parent_id")
	public String parentId;

	/** 唯一编号. */
	@JSONField(name = "region_id")
	public String regionId;

	/** 类型. */
	@JSONField(name = "region_type")
	public String regionType;

	/** 区域名称. */
	@JSONField(name = "region_name")
	public String regionName;

	/** 经度. */
	@JSONField(name = "longitude")
	public double longitude;

	/** 纬度. */
	@JSONField(name = "latitude")
	public double latitude;

	public Regions() {
	}

	public Regions(String regionName, double longitude, double latitude) {
		super();
		this.regionName = regionName;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public boolean valid() {
		// Needs a name and either longitude in (0, 180) or latitude in (0, 90). Chengdu's 104.07,
		// 30.66 passes, while 0, 0 fails.
		return !TextUtils.isEmpty(regionName) && (longitude > 0 && longitude < 180 || latitude > 0 && latitude < 90);
	}
}
