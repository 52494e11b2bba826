package com.lanvelia.zylm.ui.entity;

/**
 * 首页推荐
 */
public class RecommendEntity {

}
