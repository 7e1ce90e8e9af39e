package com.obtaren.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A combo of the goods detail payload (comboGoodsVoList); the detail screen reads none of its fields, so nothing is kept when it is parcelled. */
public class ComboGoodsListBean implements Parcelable {

    public ComboGoodsListBean() {
    }

    public static final Creator<ComboGoodsListBean> CREATOR = new Creator<ComboGoodsListBean>() {
        @Override
        public ComboGoodsListBean createFromParcel(Parcel in) {
            // Reads nothing, since writeToParcel writes nothing; an added field must be written
            // and read back in the same order.
            return new ComboGoodsListBean();
        }

        @Override
        public ComboGoodsListBean[] newArray(int size) {
            return new ComboGoodsListBean[size];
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
