// Stand-in for the RongIM chat SDK's views (io.rong.imkit): helpers shared by the conversation
// list and conversation screens of this stand-in (view ids by name, message summaries, names).
package io.rong.imkit.fragment;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

final class ChatViews {
    private ChatViews() {
    }

    /** The app's resource id of that name (declared in its res), else a generated one. */
    static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    static String summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getContent();
        } else if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof LocationMessage) {
            return "[位置]";
        }
        return "[消息]";
    }

    /** The user's name from the chat kit's user info, else the id. */
    static String nameOf(String userId) {
        UserInfo info = RongIM.getInstance() == null ? null : RongIM.getInstance().getUserInfo(userId);
        return info != null && info.getName() != null && info.getName().length() > 0 ? info.getName() : userId;
    }
}
