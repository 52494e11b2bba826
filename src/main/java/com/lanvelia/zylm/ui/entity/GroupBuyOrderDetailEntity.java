package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;

/**
 * Serializable; writing it also needs its ProductEntity field to be Serializable, which it is.
 */
public class GroupBuyOrderDetailEntity implements Serializable {

    /**
     * address : 具(dds)
     * allPrice : 1.0
     * createAt : 2018-12-20 15:00:14
     * freight : 0.0
     * goods : {"id":1,"mainUrl":"/null/浴缸.png","name":"CAMEL/骆驼卫浴69017加厚亚克力浴缸成人正方形小户型马桶简易欧式坐式小瓷浴盆","price":1,
     * "activityPrice":1,"freight":"0","detailImg":
     * "/null/浴缸.png,/null/21.jpg","sku":"品牌：骆驼 型号：备注 颜色：黑色 材质：备注","imgs":"/null/首页 - 副本.png,/null/浴缸.png"}
     * id : 1
     * number : c1f76be70493711e97c85b5961e5dcf2
     * payMoney : 0.0
     * status : 待支付
     * teamEnd : 2018-12-21 04:00:00
     * teamId : a4d28478f181cb3d95ca3c7b0a4d104a
     * welfare : 0.0
     */

    public String address;
    public double allPrice;
    public String createAt;
    public double freight;
    public ProductEntity goods;
    public Integer id;
    public String name;
    public String number;
    public double payMoney;
    public String phone;
    public String teamEnd; //为空,表示拼团成功
    public String teamId;
    public double welfare;
    public String ptime; //倒计时(拼团号)
    /**
     * Defaults to -1, so an unset status is not read as 0, which OrderStatus uses for deleted.
     */
    public int status = -1;
}
