/*
 * Lists express tracking records as a timeline: each row shows context text, time and a dot icon
 * that marks the first record.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.ExpressRecordEntity;

public class LogisticAdapter extends BaseQuickAdapter<ExpressRecordEntity, BaseViewHolder> {

    public LogisticAdapter() {
        super(R.layout.item_express);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExpressRecordEntity expressRecordEntity) {
        baseViewHolder.setText(R.id.tv_content, expressRecordEntity.context);
        baseViewHolder.setText(R.id.tv_time, expressRecordEntity.ftime);

        // Subtracting getHeaderLayoutCount maps the holder position to a data index, so only the
        // first record gets the yellow dot even when headers are added; with one header, position
        // 1 gives index 0.
        if (baseViewHolder.getAbsoluteAdapterPosition() - getHeaderLayoutCount() == 0) {
            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.ic_yellow_dot);
        } else {
            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.ic_gray_dot);

        }

    }
}
