package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 消息中心（分页）
 */
public class MsgCenterEntity {

    /**
     * 当前数据项
     */
    public List<MsgEntity> list;

}
