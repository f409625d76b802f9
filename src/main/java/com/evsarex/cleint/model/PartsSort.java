/*
 * A filter option with a name, an id and a type code from the Filter_ constants. The factories
 * build "全部" options whose id is SORT_ID_ALL, which PartsFilter.createParams leaves out of the
 * request. The price option starts at PRICE_ASC.
 */
package com.evsarex.cleint.model;

public class PartsSort {

	public static final int Filter_Price = 2;
	public static final int Filter_Cate = 1;
	public static final int Filter_Brand = 3;
	public static final int Filter_Model = 4;

	public static final String SORT_ID_ALL = "-1000";

	private String name;
	private String id;
	private int sortType;

	public PartsSort() {
	}

	/**
	 * id becomes SORT_ID_ALL, but sortType stays 0, which matches none of the Filter codes.
	 */
	public PartsSort(String name) {
		this.name = name;
		this.id = SORT_ID_ALL;
	}

	/**
	 * id stays null here, so getId returns null until setId is called.
	 */
	public PartsSort(String name, int sortType) {
		this.name = name;
		this.sortType = sortType;
	}

	public PartsSort(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public PartsSort(String name, String id, int sortType) {
		this.name = name;
		this.id = id;
		this.sortType = sortType;
	}

	public static final PartsSort brandSortAll() {
		return new PartsSort("全部", SORT_ID_ALL, Filter_Brand);
	}

	public static final PartsSort cateSortAll() {
		return new PartsSort("全部", SORT_ID_ALL, Filter_Cate);
	}

	public static final PartsSort modelSortAll() {
		return new PartsSort("全部", SORT_ID_ALL, Filter_Model);
	}

	public static final PartsSort priceSort() {
		return new PartsSort("价格", PartsFilter.PRICE_ASC, Filter_Price);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSortType() {
		return sortType;
	}

	public boolean isCate() {
		return sortType == Filter_Cate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortType(Integer sortType) {
		this.sortType = sortType;
	}
}
