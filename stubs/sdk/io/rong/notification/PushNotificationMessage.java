// Stand-in for the RongIM chat SDK (io.rong.notification.PushNotificationMessage): a push while offline.
package io.rong.notification;

public class PushNotificationMessage {
    private final String senderId;
    private final String content;

    public PushNotificationMessage(String senderId, String content) {
        this.senderId = senderId;
        this.content = content;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getContent() {
        return content;
    }
}
