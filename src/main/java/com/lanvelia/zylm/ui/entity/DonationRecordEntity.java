package com.lanvelia.zylm.ui.entity;

/**
 * 爱心奉献实体
 */
public class DonationRecordEntity {

    /**
     * goodsId : 1
     * mainUrl : /null/浴缸.png
     * isPos : 0
     * goodsName : CAMEL/骆驼卫浴69017加厚亚克力浴缸成人正方形小户型马桶简易欧式坐式小瓷浴盆
     * shopName : 店铺名
     * sku : 品牌：骆驼 型号：备注 颜色：黑色 材质：备注
     * goodsNumber : 2
     * createAt : 2018-12-21 16:19:03
     * number : a638e6681b18ded84355d4f20bfc3b56
     * welfare : 32
     * price : 1
     */

    public String goodsId;
    public String mainUrl;
    public String goodsName;
    public String sku;
    public int goodsNumber;
    public String createAt;
    /**
     * An opaque id string, not a count; goodsNumber holds the quantity.
     */
    public String number;
    /**
     * The amounts arrive as text here; parse them before any arithmetic.
     */
    public String welfare;
    public String price;

}
