/*
 * Response list of filter options; data starts empty, not null.
 */
package com.evsarex.cleint.model;

import java.util.ArrayList;
import java.util.List;

public class PartsSortsList extends BaseModel {
	public List<PartsSort> data;

	public PartsSortsList() {
		data = new ArrayList<PartsSort>(30);
	}

}
