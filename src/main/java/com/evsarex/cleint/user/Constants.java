/*
 * SUCCESS_CODE holds 2000, the same value InviticonSuccessListener tests as a literal.
 */
package com.evsarex.cleint.user;

public class Constants {

	public final static Integer SUCCESS_CODE = 2000;

}
