/*
 * Volley request that builds a signed API call and turns the JSON reply into an object of the
 * given class with fastjson. The first constructor sends a GET whose parameters, version fields
 * and sign all go in the URL. The second always POSTs to a base URL chosen by task, with the
 * signed parameters as the form body. Parsing treats code 2000 as success, broadcasts on code
 * 3000, and maps other codes to ApiError with the reply's msg.
 */
package com.evsarex.cleint.network;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.ParamKeyComparator;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.VersionUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest<T> extends Request<T> {
	/**
	 * Set only by the POST constructor; stays null for GET requests.
	 */
	private Map<String, String> params;
	/** 监听器 */
	private final Response.Listener<T> listener;

    private final Class<T> responseClass;

    /**
     * @param task
     *            接口名
     * @param params
     *            参数
     * @param responseClass
     *            返回数据类型
     * @param listener
     *            请求成功监听
     * @param errorListener
     *            请求错误监听
     */
    public ApiRequest(String task, Map<String, String> params, Class<T> responseClass,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // buildRequestUrl always uses apiBaseUrl, so this constructor does not apply
        // resolveBaseUrl, even for login tasks.
        super(Method.GET, ApiUrlBuilder.buildRequestUrl(task, params), errorListener);
        LogUtil.debug("NetworkLog", "param: " + ApiUrlBuilder.buildRequestUrl(task, params));
        this.listener = listener;
        this.responseClass = responseClass;
    }

	/**
	 * @param task
	 *            接口
	 * @param params
	 *            参数
	 * @param responseClass
	 *            结果对象Class
	 * @param listener
	 *            结果监听
	 * @param errorListener
	 *            错误监听
	 */
	public ApiRequest(int method, String task, Map<String, String> params,
			Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// The method argument is not used; Method.POST is always passed. params must not be null,
		// since putAll on null throws NullPointerException.
		super(Method.POST, resolveBaseUrl(task), errorListener);
		this.listener = listener;
		TreeMap<String, String> tempParams = new TreeMap<String, String>(
				new ParamKeyComparator());
		tempParams.putAll(params);
		// Unlike the GET path, caller params go in first, so a caller key named serverver, task or
		// nowver is overwritten here.
		tempParams.put("serverver", "v2");
		tempParams.put("task", task);
		tempParams.put("nowver", VersionUtil.getCurrentVersion() + "");
		String allUrl = ApiUrlBuilder.buildQueryString(tempParams);
		// buildQueryString starts with "&", so substring(1) drops it: entries a=1 then task=x give
		// "&a=1&task=x", and "a=1&task=x" is signed.
		String sign = ApkInstaller.sign(allUrl.substring(1,
				allUrl.length()));
		tempParams.put("sign", sign);
		this.params = tempParams;
		this.responseClass = responseClass;
		LogUtil.debug("NetworkLog", "Url：" + getUrl());
	}

	/**
	 * 解析真实的请求路径
	 */
	public static String resolveBaseUrl(String task) {
        // Only login, register and find_password go to the secure URL; a null task throws
        // NullPointerException.
        if (task.equals("login") || task.equals("register") || task.equals("find_password")) {
            return ApiUrls.apiSecureUrl;
        } else {
			return ApiUrls.apiBaseUrl;
		}
	}
	
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            String responseStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtil.debug("NetworkLog", "response: " + responseStr);
            JSONObject jsonObject = new JSONObject(
                    responseStr);
            // The JSONObject is built before the empty check, so an empty body throws
            // JSONException and becomes a ParseError instead of reaching the success branch.
            if (StringUtils.isEmpty(responseStr)
                    || jsonObject.optInt("code") == 2000) {
                result = Response.success(JSON.parseObject(responseStr, this.responseClass),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // Code 3000 sends a broadcast with that action through the application and fails
                // with an ApiError that carries an empty message.
                if (jsonObject.optInt("code") == 3000) {
                    Intent abintent = new Intent(
                            "com.huaxin.receiver.ServiceUnavailableReceiver");
                    abintent.putExtra("yaner", "发送广播，相当于在这里传送数据");
                    HuanXinApplication.getInstance().sendBroadcast(abintent); // 发送广播

                    result = Response.error(new ApiError("", 3000));
                } else {
                    // A missing code gives optInt 0, and a missing msg gives an empty string.
                    result = Response.error(new ApiError(jsonObject.optString("msg"),
                            jsonObject.optInt("code")));
                }
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }
		return result;
	}
	
	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return this.params;
	}
	
	@Override
	public RetryPolicy getRetryPolicy() {
		// 30 s initial timeout and a backoff of 1.0; with -1 retries, Volley makes no retry. A new
		// policy is returned on each call.
		return new DefaultRetryPolicy(
				30000, -1, 1.0f);
	}

}
