/*
 * Wraps a response carrying a single AddressModel.Address as data, unlike the list that
 * AddressModel holds.
 */
package com.evsarex.cleint.model;

import java.io.Serializable;

//收货地址
public class GetAddressModel extends BaseModel implements Serializable{


	private static final long serialVersionUID = -625529662255517433L;

	public AddressModel.Address data;



}
