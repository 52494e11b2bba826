/*
 * Shows a paged, pull-to-refresh list of income records filtered by a radio group. Each request
 * sends the current pageNumber, pageSize, type and style fields. HaveInComeCallback writes back
 * into this fragment's adapter, isLoadFinish, pageNumber and refresh spinner. A refresh restarts
 * at page 1, while load-more first raises pageNumber and relies on the callback to lower it again
 * on failure.
 */
package com.lanvelia.zylm.ui.fragment

import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentHaveIncomeBinding
import com.lanvelia.zylm.ui.adapter.InComeAdapter
import com.lanvelia.zylm.ui.entity.BillDetailEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams

class HaveInComeFragment : LazyFragment<FragmentHaveIncomeBinding>() {
    var pageSize = 20
    var pageNumber = 1
    var type = 2
    var style = 1
    var inComeAdapter = InComeAdapter()
    var billAdapter = InComeAdapter()

    var isLoadFinish = false

    override fun createViewBinding() = FragmentHaveIncomeBinding.inflate(layoutInflater)

    override fun setupViews(contentView: View) {
        binding.refreshLayout.setColorSchemeResources(R.color.mainColor)
        binding.rvIncomeRecord.setLinearLayoutManager(mContext)
        binding.rvIncomeRecord.adapter = billAdapter
        billAdapter.setEmptyView(R.layout.layout_empty_list)

        // Each radio button sets style to 1, 2 or 3, shows the spinner and reloads from page 1.
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_hongbao -> {
                    style = 1
                    binding.refreshLayout.isRefreshing = true
                    refreshData()
                }
                R.id.rb_recharge_phone -> {
                    style = 2
                    binding.refreshLayout.isRefreshing = true
                    refreshData()
                }
                R.id.rb_jiayou -> {
                    style = 3
                    binding.refreshLayout.isRefreshing = true
                    refreshData()
                }
            }
        }
        // Checking the first button fires the listener above, so style becomes 1 and a first load
        // starts.
        binding.rgType.check(R.id.rb_hongbao)
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        billAdapter.loadMoreModule.isEnableLoadMore = true
        billAdapter.loadMoreModule.setOnLoadMoreListener {
            // The callback sets this once a short page arrives and refreshData clears it, so
            // scrolling past the end sends no request.
            if (isLoadFinish) {
                billAdapter.loadMoreModule.loadMoreEnd()
            } else {
                pageNumber++
                getInComeData(true)
            }
        }
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        onLoadingDatas()
    }

    override fun onLoadingDatas() {
        binding.refreshLayout.post {
            binding.refreshLayout.isRefreshing = true
        }
        refreshData()
    }

    private fun refreshData() {
        pageNumber = 1
        isLoadFinish = false
        getInComeData()
    }

    /**
     * Reads the fields when called, so style and pageNumber must be set first; isLoadMore tells
     * the callback to append rows instead of replacing them.
     */
    private fun getInComeData(isLoadMore: Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        params.put("type", type)
        params.put("style", style)
        NetworkService.newInstance(mContext).onGet("userorg/app/userbalance/income").onGetRequestWithHeader(
            HaveInComeCallback(
                isLoadMore,
                this@HaveInComeFragment,
                BillDetailEntity::class.java
            ), params
        )
    }
}
