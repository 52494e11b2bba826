package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity implements Serializable {

    /**
     * address : 12345678901
     * allPrice : 0.0
     * backStatus : 4
     * ptime : ---
     * shopName : 店铺名
     * createAt : 2018-12-21 17:04:26
     * freight : 0.0
     * id : 3
     * welfare : 0.0
     * goods : [{"classifyId":"ad","price":130,"freight":"ad","activityPrice":0,"sku":"品牌：ad 型号：ad
     * 颜色：ad 材质：ad","content":"ad","isHomeshow":0,"intro":"ad","id":"3","imgs":
     * ["/null/感恩生活海报.png"],"mainUrl":"/null/Sheet1库存.png","name":"ad","vipPrice":25}]
     * number : 9f02ab7a4ec34884125055d8c79e9364
     * payMoney : 150.0
     * status : 待收货
     */

    public String address;
    public double allPrice;
    /**
     * An int here, while OrderEntity keeps backStatus as a String.
     */
    public int backStatus; //退款状态
    public String createAt;
    public double freight;
    public String id;
    public double welfare;
    public String name;
    public String number;
    public double payMoney;
    public String phone;
    /**
     * Starts at -1 because 0 in OrderStatus means deleted, and a missing status must not look
     * deleted.
     */
    public int status = -1;
    public String ptime; //倒计时
    public List<ProductEntity> goods;
    public String shopName;
}
