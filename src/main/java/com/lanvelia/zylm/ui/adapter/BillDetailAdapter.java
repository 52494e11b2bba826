/*
 * Renders bill entries as rows with a remark, creation time and a signed, colored amount, and
 * mixes in LoadMoreModule so the list library can append further pages to the same adapter.
 */
package com.lanvelia.zylm.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.BillDataEntity;

public class BillDetailAdapter extends BaseQuickAdapter<BillDataEntity, BaseViewHolder> implements LoadMoreModule {

    public BillDetailAdapter() {
        super(R.layout.item_bill_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillDataEntity billDataEntity) {
        baseViewHolder.setText(R.id.tv_detail_desc, billDataEntity.remark);
        baseViewHolder.setText(R.id.tv_time, billDataEntity.createAt);
        // style alone decides sign and color: "1" gets a plus and red9E1003, while "2" and every
        // other value get a minus and textColor11. For example, price 12.5 with style "1" shows
        // "+12.5", and with style "3" it shows "-12.5".
        if(billDataEntity.style.equals("2")){
            //支出
            baseViewHolder.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), R.color.textColor11));
            baseViewHolder.setText(R.id.tv_money, "-"+billDataEntity.price);

        }else if(billDataEntity.style.equals("1")){
            //收入
            baseViewHolder.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), R.color.red9E1003));
            baseViewHolder.setText(R.id.tv_money, "+"+billDataEntity.price);
        }else{
            // This fallback renders any unknown style exactly like an expense.
            baseViewHolder.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), R.color.textColor11));
            baseViewHolder.setText(R.id.tv_money, "-"+billDataEntity.price);
        }
    }
}
