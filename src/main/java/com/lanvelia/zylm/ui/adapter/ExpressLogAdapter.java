/*
 * Shows the log entries of a refund as a timeline: each row gets message text, time and a dot icon
 * marking the first entry.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.RefundDetailEntity;

public class ExpressLogAdapter extends BaseQuickAdapter<RefundDetailEntity.LogsBean, BaseViewHolder> {

    public ExpressLogAdapter() {
        super(R.layout.item_express_log);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefundDetailEntity.LogsBean logsBean) {

        // The literal two-character sequence "/n" in a message becomes a real line break before
        // display.
        baseViewHolder.setText(R.id.tv_content, logsBean.message.replace("/n", "\n"));
        baseViewHolder.setText(R.id.tv_time, logsBean.createAt);

        // Only the row whose position minus getHeaderViewPosition is zero gets the yellow dot;
        // every other row gets the gray one.
        if (baseViewHolder.getAbsoluteAdapterPosition() - getHeaderViewPosition() == 0) {
            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.ic_yellow_dot);
        } else {
            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.ic_gray_dot);

        }
    }


}
