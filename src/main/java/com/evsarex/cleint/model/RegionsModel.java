/*
 * Response carrying the list of regions in data.
 */
package com.evsarex.cleint.model;

import java.util.List;

public class RegionsModel extends BaseModel {

	public List<Regions> data;
}
