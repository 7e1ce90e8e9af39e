package com.obtaren.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A bundle offer of the goods detail payload (bundlingList); the detail screen reads none of its fields, so nothing is kept when it is parcelled. */
public class BundlingList implements Parcelable {

    public BundlingList() {
    }

    public static final Creator<BundlingList> CREATOR = new Creator<BundlingList>() {
        @Override
        public BundlingList createFromParcel(Parcel in) {
            // Reads nothing, since writeToParcel writes nothing; an added field must be written
            // and read back in the same order.
            return new BundlingList();
        }

        @Override
        public BundlingList[] newArray(int size) {
            return new BundlingList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
