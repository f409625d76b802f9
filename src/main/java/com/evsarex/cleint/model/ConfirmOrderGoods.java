/*
 * One goods line for confirming an order: an id and a quantity, both kept as strings.
 */
package com.evsarex.cleint.model;

public class ConfirmOrderGoods {
	public String id;// 商品ID
	public String number;// 数量
}
