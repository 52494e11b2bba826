package com.lanvelia.zylm.ui.entity;

/**
 * 首页推荐商品（分页）：与 GroupBuyPageEntity 是同一个商品分页结构
 */
public class SearchGoodsResultEntity extends GroupBuyPageEntity {

}
