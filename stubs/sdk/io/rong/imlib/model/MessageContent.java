// Stand-in for the RongIM chat SDK (io.rong.imlib.model.MessageContent): base of every message body.
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The sender's info as JSON ({"id","name","portrait"}), or null when none is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public abstract byte[] encode();
}
