/*
 * Binds each AgentAddressBean to one item_agent_adress row and writes only the bean's name into
 * tv_name; no other field of the bean reaches the view.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.AgentAddressBean;

public class AgentAddressAdapter extends BaseQuickAdapter<AgentAddressBean, BaseViewHolder> {

    public AgentAddressAdapter() {
        super(R.layout.item_agent_adress);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AgentAddressBean agentAddressBean) {
        baseViewHolder.setText(R.id.tv_name, agentAddressBean.name);

    }


}
