package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 订单列表（分页）
 */
public class OrderListPageEntity {

    /**
     * 当前数据项
     */
    public List<OrderEntity> list;

}
