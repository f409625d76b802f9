/*
 * Holds the query state for the parts list and writes it into request parameters through
 * createParams. That state is the chosen category, brand and model filters, the price order and
 * the page. setSelected and isCurrentSort record a clicked filter, priceTraggle flips the price
 * order, and addPage, setPage and setMaxPage move or cap the page.
 */
package com.evsarex.cleint.model;

import java.util.Map;

public final class PartsFilter {

	public static final String PRICE_NULL = "";
	public static final String PRICE_ASC = "price_asc";
	public static final String PRICE_DESC = "price_desc";
	public static final Integer PAGE_SIZE = 16;

	private PartsSort currentSort;
	/**
	 * clear and clearFlag reset brandSort and modelSort but leave cateSort, so a chosen category
	 * outlasts them.
	 */
	private PartsSort cateSort, brandSort, modelSort; // 过滤条件
	private final PartsSort priceSort = PartsSort.priceSort();

	private boolean isModelChange = false;

	/**
	 * 0 means setPage applies no upper cap.
	 */
	private int maxPage = 0;

	private int page = 1; // 当前页

	private void clearFlag() {
		brandSort = null;
		modelSort = null;
		page = 1;
		priceSort.setId(PRICE_NULL);
	}

	/**
	 * A page below 1 is raised to 1 first, so a page of 0 becomes 2.
	 */
	public void addPage() {
		if (page < 1) {
			page = 1;
		}
		page += 1;
	}

	public void clear() {
		currentSort = null;
		brandSort = null;
		modelSort = null;
		page = 1;
		priceSort.setId(PRICE_NULL);
	}

	/**
	 * A filter set to a SORT_ID_ALL option is left out of the map, while page is written on every
	 * call.
	 */
	public void createParams(Map<String, String> params) {
		if (null == params) {
			return;
		}
		if (null != cateSort && !PartsSort.SORT_ID_ALL.equals(cateSort.getId())) {
			params.put("cat_id", cateSort.getId());
		}

		if (null != brandSort && !PartsSort.SORT_ID_ALL.equals(brandSort.getId())) {
			params.put("brand_id", brandSort.getId());
		}

		if (null != modelSort && !PartsSort.SORT_ID_ALL.equals(modelSort.getId())) {
			params.put("model_id", modelSort.getId());
		}

		if (null != isPriceAsc()) {
			params.put("sort", getPriceAsc());
		}

		params.put("page", String.valueOf(page));
	}

	public PartsSort getCurrentFilter() {
		return currentSort;
	}

	public String getPriceAsc() {
		return priceSort.getId();
	}

	public boolean isCateSelected() {
		return currentSort.getSortType() == PartsSort.Filter_Cate;
	}

	/**
	 * 分类点击
	 * 
	 * @param sort
	 * @return 是否选择了分类
	 */
	public boolean isCurrentSort(PartsSort sort) {

		if (null == currentSort) {
			currentSort = sort;
			return true;
		}

		// For a different type, a brand, model or price click becomes current and returns true. A
		// category click stores itself if no category is saved; otherwise it restores the saved
		// category as current and returns whether the ids match.
		if (currentSort.getSortType() != sort.getSortType()) {
			if (!sort.isCate()) {
				currentSort = sort;
				return true;
			} else {
				if (cateSort == null) {
					cateSort = sort;
				} else {
					currentSort = cateSort; // 取出分类
					return cateSort.getId().equals(sort.getId());
				}
			}
		} else {
			return currentSort.getId().equals(sort.getId());
		}

		return true;
	}

	public Boolean isPriceAsc() {
		if (null == priceSort) {
			return null;
		}
		return priceSort.getId().equals(PRICE_ASC) ? true : false;
	}

	public boolean modelChanged() {
		return isModelChange;
	}

	public void priceTraggle() {
		if (priceSort.getId().equals(PRICE_ASC)) {
			priceSort.setId(PRICE_DESC);
		} else {
			priceSort.setId(PRICE_ASC);
		}
	}

	/**
	 * Steps back one page and caps there: page 5 gives page and maxPage 4, and page 1 stays 1.
	 */
	public void setMaxPage() {
		if (page > 1) {
			page -= 1;
		} else {
			page = 1;
		}
		maxPage = page;
	}

	public void setPage(int p) {
		if (maxPage > 0 && p > maxPage) {
			p = maxPage;
		} else if (p < 0) {
			p = 1;
		}
		page = p;
	}

	/**
	 * clearFlag runs first, so brand and model are wiped before the new option is stored in its
	 * slot.
	 */
	public void setSelected(PartsSort sort) {
		isModelChange = true;
		clearFlag();
		if (PartsSort.Filter_Brand == sort.getSortType()) {
			brandSort = sort;
		} else if (PartsSort.Filter_Cate == sort.getSortType()) {
			cateSort = sort;
		} else if (PartsSort.Filter_Model == sort.getSortType()) {
			modelSort = sort;
		}
		currentSort = sort;
	}
}
