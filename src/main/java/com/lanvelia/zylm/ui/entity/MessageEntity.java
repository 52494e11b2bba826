package com.lanvelia.zylm.ui.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        // Always returns 0, so every instance maps to the same adapter view type.
        return 0;
    }
}
