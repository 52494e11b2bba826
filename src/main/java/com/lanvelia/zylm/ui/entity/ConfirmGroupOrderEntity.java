/*
 * Order-confirmation data for a group-buy purchase: one delivery address, one ProductEntity, and
 * the money amounts goodsPrice, freight, welfare and allPrice. The amounts are primitive doubles,
 * so any unset amount reads 0.0. toString nests the toString output of the address and goods
 * objects.
 */
package com.lanvelia.zylm.ui.entity;

/**
 * 拼团下单
 */
public class ConfirmGroupOrderEntity {

    /**
     * address : {"address":"具(dds)","areaId":"710","areaName":"丰润区","cityId":"144","cityName":"唐山市","id":1,"isDefault":1,"provinceId":"3","provinceName":"北京市","userId":23}
     * allPrice : 0.0
     * freight : 0.0
     * goodsPrice : 0.0
     * goods : {"classifyId":"123","id":"1","mainUrl":"/null/123.png","name":"商品名","price":1,"activityPrice":2,"content":"商品详情","isHomeshow":0,"isVip":0,"shopName":"店铺名"
     * "intro":"商品介绍","shopUrl":"/null/132.png","shopId":"312","stock":10,"vipPrice":10.0}
     * welfare : 0.0
     */

    public AddressEntity address;
    /**
     * Taken as supplied; nothing here computes it from goodsPrice, freight and welfare.
     */
    public double allPrice;
    public double freight;
    public double goodsPrice;
    public ProductEntity goods;
    public double welfare;

    @Override
    public String toString() {
        return "ConfirmGroupOrderEntity{" +
                "address=" + address +
                ", allPrice=" + allPrice +
                ", freight=" + freight +
                ", goodsPrice=" + goodsPrice +
                ", goods=" + goods +
                ", welfare=" + welfare +
                '}';
    }

}
