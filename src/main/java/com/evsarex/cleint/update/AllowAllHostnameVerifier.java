/*
 * Hostname verifier whose verify method returns true for every hostname and session.
 */
package com.evsarex.cleint.update;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
