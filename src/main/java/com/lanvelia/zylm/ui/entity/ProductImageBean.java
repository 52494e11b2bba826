/*
 * One product image reference: the owning goods id, a type code and a url. The Parceler @Parcel
 * annotation lets that library generate Parcelable handling for it.
 */
package com.lanvelia.zylm.ui.entity;

import org.parceler.Parcel;

@Parcel
public class ProductImageBean {

    /**
     * goodsId : 1
     * id : 1
     * type : 1
     * url : 132.png
     */

    public String goodsId;
    public int type; //1:列表页 2:详情页
    public String url;

    @Override
    public String toString() {
        return "ProductImageBean{" +
                "goodsId='" + goodsId + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
