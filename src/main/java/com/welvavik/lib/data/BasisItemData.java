/*
 * Empty base for list item data that is both observable for data binding and Parcelable. It writes
 * nothing to the parcel and reads nothing back. A subclass that adds fields must write them in
 * writeToParcel, read them in the same order in its Parcel constructor, and supply its own
 * CREATOR.
 */
package com.welvavik.lib.data;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 列表条目数据的基类：可观察（数据绑定）且可 Parcel 序列化。
 * 本类没有自己的状态，子类先写/读 super 再写/读自己的字段。
 */
public class BasisItemData extends BaseObservable implements Parcelable {

    public BasisItemData() {
    }

    protected BasisItemData(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasisItemData> CREATOR = new Creator<BasisItemData>() {
        @Override
        public BasisItemData createFromParcel(Parcel in) {
            return new BasisItemData(in);
        }

        @Override
        public BasisItemData[] newArray(int size) {
            return new BasisItemData[size];
        }
    };
}
