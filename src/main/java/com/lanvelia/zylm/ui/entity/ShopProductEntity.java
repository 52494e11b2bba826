/*
 * Groups one shop's cart goods under its name and id, with two shop-level selection flags, one for
 * normal mode and one for edit mode. They sit beside the per-product flags in ProductEntity.
 * toString includes isAllChecked but not isEditModeAllChecked.
 */
package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 购物车-商品
 */
public class ShopProductEntity {

    /**
     * shopName : 店铺名
     * shopId : 1
     * goods : [{"goodsId":"312","name":"商品名","mainUrl":"/null/132.png","price":1,
     * "activityPrice":1,"content":"商品详情","intro":"商品介绍","isVip":0,"stock":100,"vipPrice":1}]
     */

    public String shopName;
    public String shopId;
    public List<ProductEntity> goods;

    public boolean isAllChecked;  //是否整个店铺选中
    public boolean isEditModeAllChecked;  //是否整个店铺在编辑模式下选中

    @Override
    public String toString() {
        return "ShopProductEntity{" +
                "shopName='" + shopName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", goods=" + goods +
                ", isAllChecked=" + isAllChecked +
                '}';
    }
}
