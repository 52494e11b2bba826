/*
 * Product record that mixes catalogue data (prices, images, shop, sku) with per-item state for
 * cart screens: a purchase count and two selection flags. It has two id fields, id and goodsId,
 * because sample data in this package carries either key, so code must check which one is filled.
 * toString lists most fields but leaves out isPos, isChecked, isEditChecked and goodsId.
 */
package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class ProductEntity implements Serializable {

    /**
     * activityPrice : 1.0
     * classifyId : 123
     * content : 商品详情
     * id : 1
     * intro : 商品介绍
     * isHomeshow : 0
     * isVip : 1
     * mainUrl : /null/132.png
     * name : 商品名
     * price : 1
     * shopName : 店铺名
     * stock : 100
     * vipPrice : 1.0
     */

    public double activityPrice;
    public String classifyId;
    public String id;
    public int isPos; //是否为积分商城:1 是，0不是
    public int isVip;
    public String mainUrl;
    public String name;
    public double price;
    public double freight;
    /**
     * detailImgs and imgs share one element type; ProductImageBean.type tells list-page images (1)
     * from detail-page images (2).
     */
    public List<ProductImageBean> detailImgs;
    public List<ProductImageBean> imgs;
    public String shopName;
    public String shopUrl;
    public String shopId;
    public String sku;

    //一些辅助属性
    public int goodsNumber; //购买数量
    public boolean isChecked; //是否选中此商品
    public boolean isEditChecked; //是否选中编辑的此商品


    public String goodsId; //商品Id

    @Override
    public String toString() {
        return "ProductEntity{" +
                "classifyId='" + classifyId + '\'' +
                ", id='" + id + '\'' +
                ", mainUrl='" + mainUrl + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", activityPrice=" + activityPrice +
                ", freight=" + freight +
                ", detailImgs=" + detailImgs +
                ", imgs=" + imgs +
                ", isVip=" + isVip +
                ", shopName='" + shopName + '\'' +
                ", shopUrl='" + shopUrl + '\'' +
                ", shopId='" + shopId + '\'' +
                ", sku='" + sku + '\'' +
                ", goodsNumber=" + goodsNumber +
                '}';
    }

}
