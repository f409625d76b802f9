/*
 * Custom chat message content carrying a friend id, a text and optional sender user info,
 * registered under a MessageTag. encode writes UTF-8 JSON with the keys friendId, message and
 * user. writeToParcel and the Parcel constructor move the same three values in the same order, and
 * CREATOR rebuilds instances.
 */
package com.evsarex.cleint.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.ipc.utils.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "aaaa")
public class CustomMessage extends MessageContent {


    private String friendId;
    private String message;

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads in the order writeToParcel writes: friendId, message, user info. Changing one order
     * without the other misassigns the fields.
     */
    public CustomMessage(Parcel in) {
        setFriendId(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("friendId", friendId);
            jsonObj.put("message", message);
            // The user key is added only when user info exists.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        // A JSONException above is only logged, so keys put before it are still encoded; null is
        // returned if UTF-8 encoding fails.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, friendId);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    public static final Parcelable.Creator<CustomMessage> CREATOR = new CustomMessageCreator();

}
