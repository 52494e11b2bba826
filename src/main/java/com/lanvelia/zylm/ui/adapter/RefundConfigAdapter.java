/*
 * Lists refund options, showing each entry's content text in a single name field.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.RefundConfigEntity;

public class RefundConfigAdapter extends BaseQuickAdapter<RefundConfigEntity, BaseViewHolder> {

    public RefundConfigAdapter() {
        super(R.layout.item_refund_config);
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundConfigEntity item) {
        holder.setText(R.id.tv_name, item.content);
    }
}
