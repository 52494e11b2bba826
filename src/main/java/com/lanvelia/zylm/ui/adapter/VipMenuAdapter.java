package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.VipMenu;

/**
 * The VIP feature grid: each item shows its name and the icon of its state, enabled or not.
 */
public class VipMenuAdapter extends BaseQuickAdapter<VipMenu, BaseViewHolder> {

    public VipMenuAdapter() {
        super(R.layout.item_vip_menu);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipMenu vipMenu) {
        baseViewHolder.setText(R.id.tv_name, vipMenu.name);
        baseViewHolder.setImageResource(R.id.iv_menu_icon, vipMenu.enable ? vipMenu.iconEnableRes : vipMenu.iconDisableRes);
    }
}
