package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 首页分类及其商品（分页）
 */
public class HomeEntity {

    /**
     * 当前数据项
     */
    public List<HomeListEntity> list;

}
