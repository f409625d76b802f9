/*
 * Wraps a response whose data is a single string, handed to the caller as it is.
 */
package com.evsarex.cleint.model;

public class AlipayModel extends BaseModel {

	public String data;
}
