package com.evsarex.cleint.util;

/**
 * startActivityForResult request codes.
 */
public class RequestCodes {

    /** 去评估 */
    public static final int EVALUATE = 1;
}
