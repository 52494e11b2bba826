/*
 * Order-confirmation data for a regular order: a list of addresses, goods grouped per shop as
 * ShopProductEntity entries, and the totals goodsPrice, freight, welfare and allPrice. The totals
 * are primitive doubles that default to 0.0. toString prints both lists through their elements'
 * toString methods.
 */
package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 下单
 */
public class ConfirmOrderEntity {

    /**
     * address : {"address":"具(dds)","areaId":"710","areaName":"丰润区","cityId":"144","cityName":"唐山市","id":1,"isDefault":1,"provinceId":"3","provinceName":"北京市","userId":23}
     * allPrice : 0.0
     * freight : 0.0
     * goodsPrice : 0.0
     * shopGoods : [{"shopId":"1","shopName":"店铺名","goods":
     * [{"goodsId":"312","name":"商品名","mainUrl":"/null/132.png","price":1,
     * "activityPrice":1,"content":"商品详情","intro":"商品介绍","isVip":0,"stock":100,"vipPrice":1}]}]
     * welfare : 0.0
     */

    public List<AddressEntity> address;
    public double allPrice;
    public double freight;
    public double goodsPrice;
    /**
     * Each shop entry carries its own goods list, so the products form a two-level shop-then-item
     * structure.
     */
    public List<ShopProductEntity> shopGoods;
    public double welfare;

    @Override
    public String toString() {
        return "ConfirmOrderEntity{" +
                "address=" + address +
                ", allPrice=" + allPrice +
                ", freight=" + freight +
                ", goodsPrice=" + goodsPrice +
                ", shopGoods=" + shopGoods +
                ", welfare=" + welfare +
                '}';
    }

}
