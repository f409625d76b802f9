// Stand-in for the RongIM chat cloud service itself (no class of the SDK): it keeps every user's
// conversations and messages in memory for this process, counts unread messages per
// conversation, and hands a message to the recipient's connection when that user is signed in
// here (otherwise on the next sign-in). Nothing here writes replies.
//
// Tokens: the app server issues a chat token per user; this cloud accepts "rong:<userId>"
// (tokenFor builds one). Other code of this process (the phone console, a test) can act as
// another chat user through send(...), or sign the user in "elsewhere" through kickOffline(...).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RongCloud {
    private static final String TOKEN_PREFIX = "rong:";

    /** One user's view of one conversation. */
    private static final class Box {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<Message>();

        Box(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private static final Map<String, Map<String, Box>> BOXES = new HashMap<String, Map<String, Box>>();
    private static final Map<String, List<Message>> UNDELIVERED = new HashMap<String, List<Message>>();
    private static final Map<String, RongIMClient> ONLINE = new HashMap<String, RongIMClient>();
    private static int nextMessageId = 1;

    private RongCloud() {
    }

    public static String tokenFor(String userId) {
        return TOKEN_PREFIX + userId;
    }

    /** The user a token signs in, or null for an empty or unknown token. */
    public static String userIdOf(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length());
    }

    /**
     * Sends content from one user to another. The sender's copy is read; the recipient's copy
     * counts as unread and reaches the recipient's connection if signed in.
     */
    public static Message send(String fromUserId, Conversation.ConversationType type, String toUserId,
                               MessageContent content) {
        RongIMClient recipient;
        Message out;
        synchronized (RongCloud.class) {
            long now = System.currentTimeMillis();
            out = Message.obtain(toUserId, type, content);
            out.setMessageId(nextMessageId++);
            out.setSenderUserId(fromUserId);
            out.setMessageDirection(Message.MessageDirection.SEND);
            out.setSentTime(now);
            Box mine = box(fromUserId, type, toUserId);
            mine.messages.add(out);
            mine.conversation.setLatestMessage(out);

            Message in = Message.obtain(fromUserId, type, content);
            in.setMessageId(nextMessageId++);
            in.setSenderUserId(fromUserId);
            in.setMessageDirection(Message.MessageDirection.RECEIVE);
            in.setSentTime(now);
            Box theirs = box(toUserId, type, fromUserId);
            theirs.messages.add(in);
            theirs.conversation.setLatestMessage(in);
            theirs.conversation.setUnreadMessageCount(theirs.conversation.getUnreadMessageCount() + 1);
            List<Message> pending = UNDELIVERED.get(toUserId);
            if (pending == null) {
                pending = new ArrayList<Message>();
                UNDELIVERED.put(toUserId, pending);
            }
            pending.add(in);
            recipient = ONLINE.get(toUserId);
        }
        if (recipient != null) {
            recipient.onCloudMessage(toUserId);
        }
        return out;
    }

    /** Tells the user's connection in this process that the account signed in elsewhere. */
    public static void kickOffline(String userId) {
        RongIMClient client;
        synchronized (RongCloud.class) {
            client = ONLINE.get(userId);
        }
        if (client != null) {
            client.onKicked(userId);
        }
    }

    static synchronized void attach(String userId, RongIMClient client) {
        ONLINE.put(userId, client);
    }

    static synchronized void detach(String userId, RongIMClient client) {
        if (ONLINE.get(userId) == client) {
            ONLINE.remove(userId);
        }
    }

    static synchronized List<Message> takeUndelivered(String userId) {
        List<Message> pending = UNDELIVERED.remove(userId);
        return pending == null ? new ArrayList<Message>() : pending;
    }

    static synchronized int totalUnread(String userId) {
        int total = 0;
        Map<String, Box> boxes = BOXES.get(userId);
        if (boxes != null) {
            for (Box b : boxes.values()) {
                total += b.conversation.getUnreadMessageCount();
            }
        }
        return total;
    }

    /** The user's conversations, latest message first. */
    static synchronized List<Conversation> conversations(String userId) {
        List<Conversation> list = new ArrayList<Conversation>();
        Map<String, Box> boxes = BOXES.get(userId);
        if (boxes != null) {
            for (Box b : boxes.values()) {
                list.add(b.conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }
        });
        return list;
    }

    static synchronized List<Message> messages(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Box> boxes = BOXES.get(userId);
        Box b = boxes == null ? null : boxes.get(key(type, targetId));
        return b == null ? new ArrayList<Message>() : new ArrayList<Message>(b.messages);
    }

    /** Marks the conversation read; true when there was something unread. */
    static synchronized boolean clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Box> boxes = BOXES.get(userId);
        Box b = boxes == null ? null : boxes.get(key(type, targetId));
        if (b == null || b.conversation.getUnreadMessageCount() == 0) {
            return false;
        }
        b.conversation.setUnreadMessageCount(0);
        return true;
    }

    private static long time(Conversation c) {
        return c.getLatestMessage() == null ? 0 : c.getLatestMessage().getSentTime();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static Box box(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, Box> boxes = BOXES.get(owner);
        if (boxes == null) {
            boxes = new LinkedHashMap<String, Box>();
            BOXES.put(owner, boxes);
        }
        Box b = boxes.get(key(type, targetId));
        if (b == null) {
            b = new Box(new Conversation(type, targetId));
            boxes.put(key(type, targetId), b);
        }
        return b;
    }
}
