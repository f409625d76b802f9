package com.evsarex.cleint.network;

import com.android.volley.VolleyError;

/**
 * A reply whose code is not 2000: the server's msg as the message, and its code.
 */
public class ApiError extends VolleyError {

    private final int code;

    public ApiError(String msg, int code) {
        super(msg);
        this.code = code;
    }

    /**
     * The server's code carried by error, or 0 when error is no ApiError.
     */
    public static int codeOf(VolleyError error) {
        return error instanceof ApiError ? ((ApiError) error).code : 0;
    }
}
