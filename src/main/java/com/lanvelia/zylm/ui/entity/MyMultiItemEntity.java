/*
 * Wraps any payload with a view-type code, so a multi-type adapter can choose a layout per item
 * through getItemType.
 */
package com.lanvelia.zylm.ui.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyMultiItemEntity<T> implements MultiItemEntity {

    public int itemType;

    public T itemEntity;

    public MyMultiItemEntity(int itemType, T itemEntity) {
        this.itemType = itemType;
        this.itemEntity = itemEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
