/*
 * Shows bill filter options as labels with single selection. Tapping a label marks its bean
 * checked, clears every other bean and records the index, then redraws the whole list so the
 * backgrounds follow the flags.
 */
package com.lanvelia.zylm.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.BillFilterTypeBean;

public class BillFilterAdapter extends BaseQuickAdapter<BillFilterTypeBean, BaseViewHolder> {
    /**
     * Index of the last selected row. It stays -1 until setCheckPosition gets an index inside the
     * list, and an out-of-range position leaves the old value while unchecking every bean.
     */
    public int checkedPosition = -1;

    public BillFilterAdapter() {
        super(R.layout.item_bill_filter);
    }

    /**
     * Walks every row so that at most one bean keeps isChecked. It does not notify the adapter
     * itself.
     */
    public void setCheckPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                checkedPosition = i;
                getData().get(i).isChecked = true;
            } else {
                getData().get(i).isChecked = false;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillFilterTypeBean billFilterTypeBean) {
        baseViewHolder.setText(R.id.tv_name, billFilterTypeBean.name);
        baseViewHolder.getView(R.id.tv_name).setOnClickListener(v -> {
            setCheckPosition(baseViewHolder.getAbsoluteAdapterPosition());
            // A full refresh is needed because the previously checked row must also change its
            // background.
            notifyDataSetChanged();
        });
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        if (billFilterTypeBean.isChecked) {
            tvName.setBackgroundResource(R.drawable.bg_ffeeba_soild_stroke);
        } else {
            tvName.setBackgroundResource(R.drawable.bg_shape_f2_soild);
        }
    }


}
