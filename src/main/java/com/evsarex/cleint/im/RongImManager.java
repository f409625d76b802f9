/*
 * Process-wide bridge between the RongIM chat SDK and the app. init creates one instance, which
 * registers itself as user-info, group-info, conversation-behaviour and location provider and
 * creates a Volley queue. registerListeners must be called separately to hook message receive,
 * send and connection events and to set the private-chat inputs. User info arrives asynchronously:
 * getUserInfo starts a get_user request, and UserInfoResponseListener later pushes the result into
 * RongIM's cache. Incoming messages trigger a broadcast, being kicked offline opens
 * RongImQuitDialogActivity, and rich-content clicks open a product page.
 */
package com.evsarex.cleint.im;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evsarex.cleint.activity.NewPhoneDetailActivity;
import com.evsarex.cleint.activity.RongImQuitDialogActivity;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.StringUtils;

import io.rong.imkit.PushNotificationManager;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RongImManager implements RongIM.ConversationBehaviorListener,
        RongIM.ConversationListBehaviorListener, RongIM.GroupInfoProvider, RongIM.LocationProvider,
        RongIM.OnSendMessageListener, RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceiveMessageListener, RongIMClient.OnReceivePushMessageListener {

    private static final String TAG = RongImManager.class.getSimpleName();

    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static RongImManager instance;

    /**
     * Used for the request queue, broadcasts and starting activities. It need not be an Activity,
     * so launched intents add FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    /**
     * Created in initRongIM and used only by requestUserInfo.
     */
    private RequestQueue requestQueue;

    private RongImManager(Context context) {
        this.context = context;
        this.initRongIM();
    }

    /**
     * Double-checked locking so that concurrent first calls build a single instance; later calls
     * ignore their context argument.
     */
    public static void init(Context context) {

        if (instance == null) {
            synchronized (RongImManager.class) {
                if (instance == null) {
                    instance = new RongImManager(context);
                }
            }
        }
    }

    /**
     * Fire-and-forget: success refreshes RongIM's user cache through UserInfoResponseListener, and
     * failure does nothing.
     */
    private void requestUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);


        ApiRequest<UserInfoModel> request = new ApiRequest<>("get_user", params, UserInfoModel.class,
                new UserInfoResponseListener(this),
                new UserInfoErrorListener(this));

        requestQueue.add(request);

    }

    public static RongImManager getInstance() {
        return instance;
    }

    /**
     * 设置server提供的用户信息，供RongIM调用
     */
    private void initRongIM() {
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setConversationBehaviorListener(this);
        RongIM.setLocationProvider(this);
        // Must exist before the SDK calls getUserInfo, since requestUserInfo adds to it.
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * 注册消息收发与连接状态监听，并设置私聊的扩展输入项
     */
    public void registerListeners() {
        RongIMClientWrapper.setOnReceiveMessageListener(this);
        RongIM.getInstance().setSendMessageListener(this);
        RongIMClientWrapper.setConnectionStatusListener(this);
        // Only image and camera extensions are set for private conversations, replacing the
        // previous set.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),
                new CameraInputProvider(RongContext.getInstance()),

        };
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
    }


    /**
     * No group info is supplied; null is returned for every group id.
     */
    @Override
    public Group getGroupInfo(String s) {
        return null;
    }

    /**
     * Returns null at once and fetches in the background; the real name and portrait reach the SDK
     * when UserInfoResponseListener refreshes its cache.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        Log.e(TAG, "0604---------getUserInfo----userId---:" + userId);
        requestUserInfo(userId);
        return null;
    }


    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Log.d("TAG", "onChanged:" + connectionStatus + "status: " + connectionStatus.getValue());
        // Statuses are compared by getValue; only kicked-offline acts, and every other status is
        // just logged.
        if (connectionStatus.getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()) {
            LogUtil.debug("TAG", "账号异常登录");
            Intent intent = new Intent(context, RongImQuitDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Conversation clicks and long clicks are not handled here; both return false.
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /**
     * For a rich-content message with non-empty extra JSON, opens NewPhoneDetailActivity with
     * goods_id as id plus product_id. For example, the extra {"goods_id":"12","product_id":"34"}
     * gives id=12 and product_id=34, and a missing key gives an empty string. Malformed JSON is
     * only printed. Returns false in every branch.
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        MessageContent content = message.getContent();
        if (content instanceof RichContentMessage) {

            RichContentMessage richContentMessage = (RichContentMessage) content;
            if (!StringUtils.isEmpty(richContentMessage.getExtra())) {
                try {
                    JSONObject jsonObject = new JSONObject(richContentMessage.getExtra());
                    Intent intent = new Intent(this.context, NewPhoneDetailActivity.class);
                    intent.putExtra("id", jsonObject.optString("goods_id"));
                    intent.putExtra("product_id", jsonObject.optString("product_id"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The type checks below only log; the location and image branches are empty.
        Log.d(TAG, "onMessageClick");
        if (message.getContent() instanceof LocationMessage) {

        } else if (message.getContent() instanceof RichContentMessage) {
            Log.d("Begavior", "extra:" + ((RichContentMessage) message.getContent()).getExtra());
        } else if (message.getContent() instanceof ImageMessage) {

        }

        Log.d("Begavior", message.getObjectName() + ":" + message.getMessageId());

        return false;
    }

    /**
     * Link clicks and message long clicks are left unhandled.
     */
    @Override
    public boolean onMessageLinkClick(String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Hands each push to PushNotificationManager and returns true for every push.
     */
    @Override
    public boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
        Log.d(TAG, "onReceived-onPushMessageArrive:" + pushNotificationMessage.getContent());
        PushNotificationManager.getInstance().onReceivePush(pushNotificationMessage);
        return true;
    }


    /**
     * Broadcasts the OnReceivedMessage action before the type checks, so every incoming message is
     * announced whatever its type. The branches only log, i is unused, and false is returned.
     */
    @Override
    public boolean onReceived(Message message, int i) {



        Intent intent = new Intent();
        intent.setAction("com.evsarex.cleint.im.OnReceivedMessage");
        context.sendBroadcast(intent);


        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            Log.d(TAG, "onReceived-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
        } else if (messageContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage groupNotificationMessage = (InformationNotificationMessage) messageContent;
            Log.d(TAG, "onReceived-informationNotificationMessage:" + groupNotificationMessage.getMessage());
        } else {
            Log.d(TAG, "onReceived-其他消息，自己来判断处理");
        }

        return false;
    }

    /**
     * Passes every outgoing message through unchanged.
     */
    @Override
    public Message onSend(Message message) {
        return message;
    }

    /**
     * Logs by content type only; the error code is not examined, and false is always returned.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            Log.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
        } else {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
        }

        return false;
    }

    /**
     * Location requests are accepted, but the callback is never invoked.
     */
    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {

    }

    /**
     * Only logs; userInfo must be non-null because getName is called on it.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        Log.d(TAG, "onUserPortraitClick");
        Log.d("Begavior", conversationType.getName() + ":" + userInfo.getName());
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }
}
