/*
 * Shows the user's withdrawal records in a vertical list. initView wires the RecyclerView to a
 * CashOutRecordAdapter with an empty-list layout. onLoadingDatas fetches the records with a GET
 * request that carries headers and hands the returned list to that adapter, or shows the error
 * message in a toast on failure.
 */
package com.lanvelia.zylm.ui.activity

import androidx.recyclerview.widget.RecyclerView

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityCashOutRecordBinding
import com.lanvelia.zylm.ui.adapter.CashOutRecordAdapter
import com.lanvelia.zylm.ui.entity.CashOutRecordBean
import com.lanvelia.zylm.ui.ktx.addVerticalDivider
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

class CashOutRecordActivity : BasePackLayoutBindingActivity<ActivityCashOutRecordBinding>() {
    /**
     * Created with the activity, so initView and the request callback work on the same adapter
     * instance.
     */
    var cashOutAdapter = CashOutRecordAdapter()
    override fun getToolbarTitle(): CharSequence? {
        return "提现记录"
    }

    override fun initView() {
        binding.rvCashOut.setLinearLayoutManager(this)
        addVerticalDivider(binding.rvCashOut)
        binding.rvCashOut.adapter = cashOutAdapter
        // Registered so the list area has a layout to show when there are no records.
        cashOutAdapter.setEmptyView(R.layout.layout_empty_list)
    }

    override fun initData() {

    }


    override fun isDisplayHomeAsUpEnabled(): Boolean = true


    override fun onLoadingDatas() {
        NetworkService.newInstance(this)
            .onGet("userorg/app/userwithdrawal/list")
            .onGetRequestWithHeader(object : ObjectCallback<CashOutRecordBean>(CashOutRecordBean::class.java) {
                override fun onSuccess(response: Response<CashOutRecordBean>?) {
                    val data = response?.body()
                    // A missing body or list leaves the adapter's current items as they were
                    // instead of clearing them.
                    if (data != null && data.list != null) {
                        cashOutAdapter.setList(data.list)
                    }
                }

                override fun onFailure(response: Response<CashOutRecordBean>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@CashOutRecordActivity,response?.exception?.message)
                }
            })
    }


}
