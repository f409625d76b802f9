// Stand-in for the RongIM chat SDK (io.rong.message.InformationNotificationMessage): a grey info line.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag("info")
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(message).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
