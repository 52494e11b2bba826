/*
 * Binds one row per shop in an order, each holding a nested list of that shop's goods.
 */
package com.lanvelia.zylm.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ShopProductEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager

class OrderShopProductAdapter :
    BaseQuickAdapter<ShopProductEntity, BaseViewHolder>(R.layout.item_order_shop_product) {

    override fun convert(holder: BaseViewHolder, item: ShopProductEntity) {
        holder.setText(R.id.tv_shop_name, item.shopName)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_product)
        // A new OrderProductAdapter and layout manager are created on every bind, replacing
        // whatever the recycled row held. The new adapter's isGroupBuyOrder keeps its default
        // false, so nested rows never show the group-buy icon.
        val adapter = OrderProductAdapter()
        recyclerView.setLinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.goods)

    }
}
