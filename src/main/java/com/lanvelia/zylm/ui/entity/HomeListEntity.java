/*
 * A named home-page product group, made of a string id, a name and its list of ProductEntity
 * goods.
 */
package com.lanvelia.zylm.ui.entity;

import java.util.List;

public class HomeListEntity {

    /**
     * id : 1
     * name : 酒水
     * goods : [{"classifyId":"1","content":"1","id":"1","intro":"1","isVip":0,"mainUrl":"1","name":"1","price":1,"stock":1,"vipPrice":1}]
     */

    public String id;
    public String name;
    public List<ProductEntity> goods;

}
