package com.lanvelia.zylm.ui.entity;

/**
 * 推荐商品（分页）：与 GroupBuyPageEntity 是同一个商品分页结构
 */
public class RecommendGoodsPageEntity extends GroupBuyPageEntity {

}
