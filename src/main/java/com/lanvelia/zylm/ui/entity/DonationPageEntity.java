package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 公益捐赠记录（分页）
 */
public class DonationPageEntity {

    /**
     * 当前数据项
     */
    public List<DonationRecordEntity> list;

}
