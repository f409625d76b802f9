/*
 * Parcelable creator behind CustomMessage.CREATOR. createFromParcel rebuilds a message through
 * CustomMessage's Parcel constructor, and newArray returns an all-null array of the requested
 * size.
 */
package com.evsarex.cleint.im;

import android.os.Parcel;
import android.os.Parcelable;

class CustomMessageCreator implements Parcelable.Creator {

    @Override
    public CustomMessage createFromParcel(Parcel source) {
        return createMessage(source);
    }

    @Override
    public CustomMessage[] newArray(int size) {
        return createMessageArray(size);
    }


    public CustomMessage createMessage(Parcel source) {
        return new CustomMessage(source);
    }


    public CustomMessage[] createMessageArray(int size) {
        return new CustomMessage[size];
    }
}
