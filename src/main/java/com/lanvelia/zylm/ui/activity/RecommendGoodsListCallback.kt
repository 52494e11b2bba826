/*
 * Applies one goods-page response to RecommendActivity. A first-page load replaces the adapter's
 * list. A load-more appends items and decides whether paging has ended. A failed load-more undoes
 * the page increment and marks the load as failed, so it can be retried.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.ui.entity.RecommendGoodsPageEntity
import com.lzy.okgo.model.Response

class RecommendGoodsListCallback(
    private val isLoadMore: Boolean,
    private val activity: RecommendActivity,
    c: Class<RecommendGoodsPageEntity>
) :
    ObjectCallback<RecommendGoodsPageEntity>(c) {

    override fun onSuccess(response: Response<RecommendGoodsPageEntity>?) {
        val entity = response?.body()
        if (isLoadMore) {
            if (entity != null) {
                val list = entity.list
                if (list != null) {
                    activity.recommendAdapter.addData(list)
                    // With pageSize 20, a page of 12 items ends paging. A full page of 20 allows
                    // one more request, which may come back empty.
                    if (list.size < activity.pageSize) {
                        activity.isLoadFinish = true
                        activity.recommendAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        activity.recommendAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        } else {
            // A missing body or list is passed to setList as null.
            activity.recommendAdapter.setList(entity?.list)
        }
    }

    override fun onFailure(response: Response<RecommendGoodsPageEntity>?) {
        super.onFailure(response)
        ToastUtil.showAlertToast(activity, response?.exception?.message)
        if (isLoadMore) {
            // Reverses the pageNumber++ made by the load-more listener.
            activity.pageNumber--
            activity.recommendAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
