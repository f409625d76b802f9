/*
 * Network helpers for the update package. A static initializer builds one shared HTTP client when
 * the class loads, and a nested socket factory creates TLS sockets from its own SSLContext. The
 * isNetworkAvailable overloads ask the connectivity service for the active network and can show a
 * hint when there is none.
 */
package com.evsarex.cleint.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evsarex.cleint.util.NetworkHint;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class NetworkUtils {
    static HttpClient httpClient;

    static {
        // The shared client uses HTTP/1.1, UTF-8 content and a thread-safe connection manager, so
        // several threads can use it at once; http maps to port 80 and https to 443.
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            HttpParams httpParams = new BasicHttpParams();
            //版本
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            //字符集
            HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));
            ClientConnectionManager mgr = new ThreadSafeClientConnManager(httpParams,
                    registry);
            httpClient = new DefaultHttpClient(mgr, httpParams);
        } catch (Exception e) {
            httpClient = new DefaultHttpClient();
        }
    }

    /** 信任所有域名 */
    private static void initHostnameVerifier() {
        // Changes the process-wide default for HttpsURLConnection, so every later connection
        // without its own verifier accepts any hostname.
        HttpsURLConnection
                .setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
    }

    /**
     * 使用自定义TrustManager的SSLSocketFactory
     */
    static class TrustAllSocketFactory extends SSLSocketFactory {

        /**
         * This initializer runs after super(truststore) returns, so the context already exists
         * when the constructor body calls init.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public TrustAllSocketFactory(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // The context is given this one trust manager, no key managers and the default random
            // source.
            TrustManager tm = new SslTrustManager(this);
            sslContext.init(null, new TrustManager[] { tm }, null);
        }

        @Override
        public Socket createSocket() throws IOException {
            // Both createSocket overrides take sockets from the context built above instead of the
            // superclass's own factory.
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException, UnknownHostException {
            // Layers TLS over an already connected socket; autoClose decides whether closing the
            // TLS socket also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
        }

    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable(Context mContext) {
        // Same check as the two-argument overload, with the hint turned off.
        return isNetworkAvailable(mContext, false);
    }

    /**
     * 检测当的网络（WLAN、3G/2G）状态
     *
     * @param context
     *            Context
     * @return true 表示网络可用
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, which is handled below as unavailable.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        } else {
            // The hint appears only on the false path, so a connected network never triggers it.
            if (showToast) {
                NetworkHint.showNoNetwork(context);
            }
        }
        return false;
    }
}
