// Stand-in for the RongIM chat SDK (io.rong.message.LocationMessage): a shared location.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag("location")
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;

    @Override
    public byte[] encode() {
        return (lat + "," + lng).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }
}
