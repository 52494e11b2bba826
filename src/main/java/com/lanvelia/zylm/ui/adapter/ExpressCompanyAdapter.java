/*
 * Lists express companies by name in item_express_company rows. It implements LoadMoreModule so
 * the hosting screen can page more companies into the same adapter.
 */
package com.lanvelia.zylm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.ExpressCompanyEntity;

public class ExpressCompanyAdapter extends BaseQuickAdapter<ExpressCompanyEntity, BaseViewHolder> implements LoadMoreModule {

    public ExpressCompanyAdapter() {
        super(R.layout.item_express_company);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExpressCompanyEntity expressCompanyEntity) {
        baseViewHolder.setText(R.id.tv_express_company, expressCompanyEntity.expressName);
    }
}
