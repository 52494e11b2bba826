package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.CashOutRecordBean;

public class CashOutRecordAdapter extends BaseQuickAdapter<CashOutRecordBean.CashOutDetail, BaseViewHolder> {

    public CashOutRecordAdapter() {
        super(R.layout.item_cash_out);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CashOutRecordBean.CashOutDetail cashOutData) {
        baseViewHolder.setText(R.id.tv_cash_out_money, "提现金额" + (cashOutData.price));
        // "0" is a submitted request and "1" is paid out; both show the amount received (getPrice). For
        // any other status, neither tv_real_money nor tv_status is set in this call.
        if ("0".equals(cashOutData.status)) {
            baseViewHolder.setText(R.id.tv_real_money, "待到账金额" + cashOutData.getPrice);
            baseViewHolder.setText(R.id.tv_status, "提交申请");
        } else if ("1".equals(cashOutData.status)) {
            baseViewHolder.setText(R.id.tv_real_money, "实际到账金额" + cashOutData.getPrice);
            baseViewHolder.setText(R.id.tv_status, "已到账");
        }

        baseViewHolder.setText(R.id.tv_time, "提现时间:" + cashOutData.createAt);
    }
}
