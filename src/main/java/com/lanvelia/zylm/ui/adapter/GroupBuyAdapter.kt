/*
 * Holds ProductEntity items for item_group_buy_product, but convert binds nothing, so each row
 * shows the layout as inflated.
 */
package com.lanvelia.zylm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ProductEntity

class GroupBuyAdapter() : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_group_buy_product) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {

    }
}
