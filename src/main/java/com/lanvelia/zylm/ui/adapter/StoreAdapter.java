/*
 * Lists store settlement records, each showing a fixed label, the record's creation time, and its
 * price with a minus sign.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.StoreClearRecordData;

public class StoreAdapter extends BaseQuickAdapter<StoreClearRecordData, BaseViewHolder> {

    public StoreAdapter() {
        super(R.layout.item_store);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreClearRecordData item) {
        holder.setText(R.id.tv_desc, "结算");
        holder.setText(R.id.tv_time, item.createAt);
        // The minus is text only, so price 25 shows as "-25".
        holder.setText(R.id.tv_amount, "-" + item.price);
    }
}
