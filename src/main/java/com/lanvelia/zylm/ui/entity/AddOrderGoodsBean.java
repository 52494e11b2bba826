/*
 * Pairs a goods id with a purchase quantity so it can travel between Android components as a
 * Parcelable. writeToParcel writes goodsId and then goodsNumber. The Parcel constructor used by
 * CREATOR must read them back in exactly that order, or the int would be misread as a string.
 */
package com.lanvelia.zylm.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOrderGoodsBean implements Parcelable {

    //商品id
    public String goodsId;

    //商品数量
    public int goodsNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeInt(this.goodsNumber);
    }

    /**
     * Refills an existing instance in place, using the same read order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.goodsId = source.readString();
        this.goodsNumber = source.readInt();
    }

    public AddOrderGoodsBean() {
    }

    protected AddOrderGoodsBean(Parcel in) {
        this.goodsId = in.readString();
        this.goodsNumber = in.readInt();
    }

    public static final Parcelable.Creator<AddOrderGoodsBean> CREATOR = new Parcelable.Creator<AddOrderGoodsBean>() {
        @Override
        public AddOrderGoodsBean createFromParcel(Parcel source) {
            return new AddOrderGoodsBean(source);
        }

        @Override
        public AddOrderGoodsBean[] newArray(int size) {
            return new AddOrderGoodsBean[size];
        }
    };
}
