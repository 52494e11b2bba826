package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.DistrictEntity;

/**
 * One row per region of the level being chosen (province, city or area), showing its name; the
 * row is the same as AgentAddressAdapter's.
 */
public class AddressDistrictAdapter extends BaseQuickAdapter<DistrictEntity, BaseViewHolder> {

    public AddressDistrictAdapter() {
        super(R.layout.item_agent_adress);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DistrictEntity districtEntity) {
        baseViewHolder.setText(R.id.tv_name, districtEntity.name);
    }
}
