// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SocializeEntity): the shared item
// as the share service records it.
package com.umeng.socialize.bean;

public class SocializeEntity {
    private final String descriptor;
    private final String content;
    private final String targetUrl;

    public SocializeEntity(String descriptor, String content, String targetUrl) {
        this.descriptor = descriptor;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getShareContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
