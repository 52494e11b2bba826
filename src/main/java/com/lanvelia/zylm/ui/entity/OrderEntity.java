package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; its goods list holds ProductEntity, which is Serializable too.
 */
public class OrderEntity implements Serializable {

    /**
     * allPrice : 11.0
     * createAt : 2018-12-21 12:47:50
     * goods : [{"goodsId":"3","name":"22","mainUrl":"/wxWebUE/static/upload/2018-12-3/1/b
     * .png","price":0,"sku":"品牌：222 型号：22 颜色：222 材质：22","goodsNumber":11,
     * "content":"22","imgs":
     * ["/wxWebUE/static/upload/2018-12-3/1/b.png","/wxWebUE/static/upload/2018-12-3/1/cd.png"],
     * "intro":"22","isVip":0,"detailImg":
     * "/wxWebUE/static/upload/2018-12-3/1/b.png,/wxWebUE/static/upload/2018-12-3/1/cd.png","stock":1,"classifyId":"3","activityPrice":0,"freight":"2"}]
     * id : 34
     * name : 酒水
     * number : 29d32c8e430ac4d7ac607316bbd77d64
     * status : 待支付
     * teamId : 38bed5d0bfcce900fc00a486a2e1b1fa
     * type : 1
     * backStatus : ----
     */

    public double allPrice;
    public String createAt;
    /**
     * A String here, unlike the int backStatus in OrderDetailEntity.
     */
    public String backStatus; //退款状态
    public String id;
    public String name;
    public String number;
    /**
     * Starts at -1, so a missing value is not taken as OrderStatus 0, deleted.
     */
    public int status = -1;
    public String teamId;
    public String type;  //1.普通订单 2:去兑换 3:团购 商城——> 0:普通订单 1:多人拼团 2：慈善拼团
    public List<ProductEntity> goods;
}
