/*
 * Shows a paged, pull-to-refresh list of income records with type 1 and a fixed style of 1. It
 * reloads page 1 whenever the fragment becomes visible or the list is pulled. Requests carry the
 * current pageNumber, pageSize, type and style. InComingCallback appends or replaces rows, sets
 * isLoadFinish and undoes the page bump when a load-more fails.
 */
package com.lanvelia.zylm.ui.fragment

import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentIncomingBinding
import com.lanvelia.zylm.ui.adapter.InComeAdapter
import com.lanvelia.zylm.ui.entity.BillDetailEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams

class InComingFragment : LazyFragment<FragmentIncomingBinding>() {
    var billAdapter = InComeAdapter()
    var pageSize = 20
    var pageNumber = 1
    var type = 1
    var style = 1

    var isLoadFinish = false

    override fun createViewBinding() = FragmentIncomingBinding.inflate(layoutInflater)

    override fun setupViews(contentView: View) {
        binding.refreshLayout.setColorScheme(R.color.mainColor)
        binding.rvIncomeRecord.setLinearLayoutManager(mContext)
        binding.rvIncomeRecord.adapter = billAdapter
        billAdapter.setEmptyView(R.layout.layout_empty_list)
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        billAdapter.loadMoreModule.isEnableLoadMore = true
        // Once isLoadFinish is set, no request is sent; otherwise pageNumber is raised before the
        // request and lowered again by the callback on failure.
        billAdapter.loadMoreModule.setOnLoadMoreListener {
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

    private fun refreshData() {
        // Restarting at page 1 and clearing isLoadFinish lets load-more work again after a short
        // page ended it.
        pageNumber = 1
        isLoadFinish = false
        getInComeData()
    }

    override fun onLoadingDatas() {
        // The spinner is switched on through post, while the request itself starts at once.
        binding.refreshLayout.post {
            binding.refreshLayout.isRefreshing = true
        }
        refreshData()
    }

    private fun getInComeData(isLoadMore: Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        params.put("type", type)
        params.put("style", style)
        NetworkService.newInstance(mContext).onGet("userorg/app/userbalance/income").onGetRequestWithHeader(
            InComingCallback(
                isLoadMore,
                this@InComingFragment,
                BillDetailEntity::class.java
            ), params
        )
    }
}
