package com.lanvelia.zylm.ui.fragment

import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.ui.entity.BillDetailEntity
import com.lzy.okgo.model.Response

/**
 * Fills the bill list of [InComingFragment] with a loaded page and ends its refresh / load-more state.
 */
class InComingCallback(
    private val isLoadMore: Boolean,
    private val fragment: InComingFragment,
    c: Class<BillDetailEntity>?
) : ObjectCallback<BillDetailEntity>(c) {
    /**
     * A missing body or list gives a null list. In refresh mode it is passed to setList unchanged.
     */
    override fun onSuccess(response: Response<BillDetailEntity>?) {
        val list = response?.body()?.list
        if (isLoadMore) {
            if (!list.isNullOrEmpty()) {
                fragment.billAdapter.addData(list)
            }
            // No rows, or a page shorter than pageSize, for example 7 rows of 20, marks the end of
            // the data.
            if (list.isNullOrEmpty() || list.size < fragment.pageSize) {
                fragment.isLoadFinish = true
                fragment.billAdapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.billAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            fragment.billAdapter.setList(list)
            fragment.binding.refreshLayout.post {
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * A failed load-more is marked as failed. The spinner is cleared whatever the mode.
     */
    override fun onFailure(response: Response<BillDetailEntity>?) {
        super.onFailure(response)
        if (isLoadMore) {
            fragment.pageNumber--
            fragment.billAdapter.loadMoreModule.loadMoreFail()
        }
        fragment.binding.refreshLayout.post {
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
}
