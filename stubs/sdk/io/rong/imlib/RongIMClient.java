// Stand-in for the RongIM chat SDK (io.rong.imlib.RongIMClient): the chat connection of this
// device. It signs in to the in-memory chat cloud (RongCloud) with a token, keeps the signed-in
// user's listeners, hands incoming messages to the receive listener on the main thread and
// reports connection changes (including being signed in elsewhere).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /** Result of connect: exactly one of onSuccess, onTokenIncorrect or onError is called. */
    public static abstract class ConnectCallback {
        public void onSuccess(String userId) {
        }

        /** Entry the client calls on success; passes on to onSuccess(String). */
        public void onSuccess(Object userId) {
            onSuccess((String) userId);
        }

        public void onCallback(String result) {
        }

        public void onCallback(Object result) {
            onCallback((String) result);
        }

        public void onError(ErrorCode errorCode) {
        }

        public void onFail(int errorCode) {
        }

        public void onFail(ErrorCode errorCode) {
        }

        public void onTokenIncorrect() {
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"), NOT_CONNECTED(30001, "not connected");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0, "connected"), CONNECTING(1, "connecting"), DISCONNECTED(2, "disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "signed in on another device");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> changeObservers = new CopyOnWriteArrayList<Runnable>();
    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    /**
     * Signs in with the token. On the main thread the callback hears the result; then the
     * messages that reached this user while signed out arrive through the receive listener.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        final String userId = RongCloud.userIdOf(token);
        if (userId == null) {
            client.main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        if (client.currentUserId != null && !client.currentUserId.equals(userId)) {
            client.disconnect();
        }
        client.currentUserId = userId;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        RongCloud.attach(userId, client);
        client.main.post(new Runnable() {
            @Override
            public void run() {
                if (!userId.equals(client.currentUserId)) {
                    return;
                }
                client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess((Object) userId);
                }
                client.deliverPending();
            }
        });
        return client;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public boolean isConnected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** Signs out; the cloud keeps this user's messages for the next sign-in. */
    public void disconnect() {
        String userId = currentUserId;
        currentUserId = null;
        if (userId != null) {
            RongCloud.detach(userId, this);
            setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            notifyChanged();
        }
    }

    /** Unread messages of the signed-in user over all conversations; 0 when signed out. */
    public int getTotalUnreadCount() {
        String userId = currentUserId;
        return userId == null ? 0 : RongCloud.totalUnread(userId);
    }

    public List<Conversation> getConversationList() {
        String userId = currentUserId;
        return userId == null ? new ArrayList<Conversation>() : RongCloud.conversations(userId);
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        String userId = currentUserId;
        return userId == null ? new ArrayList<Message>() : RongCloud.messages(userId, type, targetId);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        String userId = currentUserId;
        if (userId != null && RongCloud.clearUnread(userId, type, targetId)) {
            notifyChanged();
        }
    }

    /** Sends as the signed-in user; returns the stored message, or null when signed out. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        String userId = currentUserId;
        if (userId == null || !isConnected()) {
            return null;
        }
        Message sent = RongCloud.send(userId, type, targetId, content);
        notifyChanged();
        return sent;
    }

    /** Observers told (on the main thread) whenever messages, unread counts or names change. */
    public void addChangeObserver(Runnable observer) {
        changeObservers.add(observer);
    }

    public void removeChangeObserver(Runnable observer) {
        changeObservers.remove(observer);
    }

    public void notifyChanged() {
        for (Runnable r : changeObservers) {
            r.run();
        }
    }

    // ---- called by the cloud ----

    /** A message for the signed-in user has reached the cloud. */
    void onCloudMessage(String userId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                deliverPending();
            }
        });
    }

    /** The same user signed in on another device. */
    void onKicked(final String userId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!userId.equals(currentUserId)) {
                    return;
                }
                RongCloud.detach(userId, RongIMClient.this);
                currentUserId = null;
                setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                notifyChanged();
            }
        });
    }

    private void deliverPending() {
        String userId = currentUserId;
        if (userId == null || !isConnected()) {
            return;
        }
        List<Message> batch = RongCloud.takeUndelivered(userId);
        for (int i = 0; i < batch.size(); i++) {
            if (receiveListener != null) {
                receiveListener.onReceived(batch.get(i), batch.size() - 1 - i);
            }
        }
        if (!batch.isEmpty()) {
            notifyChanged();
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }
}
