/*
 * A single callback through which a closing address dialog delivers its AddressResultEntity.
 */
package com.lanvelia.zylm.listener;

import com.lanvelia.zylm.ui.entity.AddressResultEntity;

/**
 * 地址选择弹窗关闭回调：带回所选的省、市、区
 */
public interface AddressDialogDismissListener {

    void onDismiss(AddressResultEntity given);
}
