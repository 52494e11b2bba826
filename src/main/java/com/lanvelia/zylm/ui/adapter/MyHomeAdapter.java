/*
 * Registers home page row types against layouts: type 11 uses the menu layout, and types 1, 2, 3,
 * 4 and 9 all share the product category layout.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.MyMultiItemEntity;

import java.util.List;

public class MyHomeAdapter extends BaseMultiItemQuickAdapter<MyMultiItemEntity, BaseViewHolder> {

    public MyHomeAdapter(List<MyMultiItemEntity> list) {
        super(list);
        // Each call maps an itemType value of MyMultiItemEntity to the layout inflated for rows of
        // that type; the list library looks the layout up by that value.
        addItemType(11, R.layout.item_home_menu);
        addItemType(1, R.layout.item_home_product_category);
        addItemType(9, R.layout.item_home_product_category);
        addItemType(3, R.layout.item_home_product_category);
        addItemType(2, R.layout.item_home_product_category);
        addItemType(4, R.layout.item_home_product_category);
        addItemType(9, R.layout.item_home_product_category);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyMultiItemEntity item) {
        int itemType = item.itemType;

    }


}
