/*
 * Wraps a response listing Brand entries, each carrying a selected flag that starts false.
 */
package com.evsarex.cleint.model;

import java.util.List;

public class BrandModel extends BaseModel {
	public List<Brand> data;
}
