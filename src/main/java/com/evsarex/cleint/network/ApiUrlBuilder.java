/*
 * Builds signed GET URLs: parameters are sorted by ParamKeyComparator, joined by buildQueryString,
 * signed without the leading "&", then appended to apiBaseUrl with the sign last.
 */
package com.evsarex.cleint.network;

import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.util.ParamKeyComparator;
import com.evsarex.cleint.util.VersionUtil;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ApiUrlBuilder {

    public static String buildRequestUrl(String task, Map<String, String> params) {
        TreeMap<String, String> tempParams = new TreeMap<String, String>(new ParamKeyComparator());
        tempParams.put("serverver", "v2");
        tempParams.put("task", task);
        tempParams.put("nowver", VersionUtil.getCurrentVersion() + "");
        // Caller params go in after the defaults, so they can replace serverver, task or nowver.
        if (params != null && !params.isEmpty()) {
            tempParams.putAll(params);
        }
        String allUrl = ApiUrlBuilder.buildQueryString(tempParams);
        String sign = ApkInstaller.sign(allUrl.substring(1, allUrl.length()));
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ApiUrls.apiBaseUrl).append(allUrl).append("&sign=").append(sign);
        // apiBaseUrl ends with "?" and the query starts with "&", so "?&" is collapsed to "?".
        return urlBuilder.toString().replace("?&", "?");
    }

    public static String buildQueryString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            builder.append("&");
            builder.append(entry.getKey()).append("=");
            // task and all other non-null values are appended unencoded; a null value yields
            // "key=" with nothing after it.
            if ("task".equals(entry.getKey())) {
                builder.append(entry.getValue());
                builder.append("");
            } else if (entry.getValue() == null) {
                builder.append("");
            } else {
                builder.append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
