/*
 * Binds paged income records, showing a fixed description line, the price as a signed amount and
 * the createAt string unchanged.
 */
package com.lanvelia.zylm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.BillDataEntity

class InComeAdapter : BaseQuickAdapter<BillDataEntity, BaseViewHolder>(R.layout.item_income),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BillDataEntity) {
        holder.setText(R.id.tv_desc, "xxxxx收入xx元")
        // The "+" is added whatever the value's sign; the number itself comes from
        // PriceUtil.formatMoney on the String form of price.
        holder.setText(R.id.tv_amount, "+${PriceUtil.formatMoney(item.price.toString())}")
        holder.setText(R.id.tv_time, item.createAt)
    }
}
