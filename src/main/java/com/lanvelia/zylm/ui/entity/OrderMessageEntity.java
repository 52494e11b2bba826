package com.lanvelia.zylm.ui.entity;

/**
 * 订单消息
 */
public class OrderMessageEntity {

}
