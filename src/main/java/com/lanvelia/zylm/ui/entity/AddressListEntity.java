package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 收货地址列表（分页）
 */
public class AddressListEntity {

    /**
     * 当前数据项
     */
    public List<AddressEntity> list;

}
