package com.evsarex.cleint.network;

/**
 * Server addresses chosen on the welcome screen. Requests are sent to ApiUrls, not to these.
 */
public class ServerConfig {

    public static String DEFAULT_API_URL = ApiUrls.apiBaseUrl;

    public static String DEFAULT_API_URL_HTTPS = ApiUrls.apiSecureUrl;
}
