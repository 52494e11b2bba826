/*
 * Shows the total donation amount and a paged list of donation records. onLoadingDatas requests
 * the total, formats it to two decimals, then loads the current page into the list. The adapter's
 * load-more listener advances pageNumber and appends each next page. The activity's pageNumber and
 * isLoadFinish fields are shared between that listener and the request callbacks.
 */
package com.lanvelia.zylm.ui.activity

import androidx.core.content.ContextCompat

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityDonationBinding
import com.lanvelia.zylm.ui.adapter.DonationAdapter
import com.lanvelia.zylm.ui.entity.DonationPageEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class DonationActivity : BasePackLayoutBindingActivity<ActivityDonationBinding>() {
    /**
     * Page numbers start at 1. The load-more listener increments this before each request, and a
     * failed load-more decrements it so a retry asks for the same page.
     */
    var pageNumber = 1
    var pageSize = 20
    /**
     * Once true, every later load-more trigger ends loading immediately without sending a request.
     */
    var isLoadFinish = false
    var donationAdapter = DonationAdapter()

    override fun getToolbarTitle(): CharSequence = "捐款"

    override fun initView() {
        baseBinding.toolbarLayout.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.mainColor))

        binding.rvDonation.setLinearLayoutManager(this)
        binding.rvDonation.adapter = donationAdapter

        donationAdapter.loadMoreModule.isEnableLoadMore = true
        donationAdapter.setEmptyView(R.layout.layout_empty_list)

        // Example: after page 3 has loaded, scrolling sets pageNumber to 4. If that response holds
        // 12 records, 12 is less than pageSize 20, so the list is marked finished.
        donationAdapter.loadMoreModule.setOnLoadMoreListener {
            if(!isLoadFinish) {
                pageNumber += 1
                getDonateRecordList(true)
            } else {
                //数据全部加载完毕
                donationAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    override fun initData() {

    }

    override fun isDisplayHomeAsUpEnabled(): Boolean = true

    override fun onLoadingDatas() {
        NetworkService.newInstance(this)
            .onGet("order/app/order/welfare/price")
            .onGetRequestWithHeader(object: ObjectCallback<String>(String::class.java) {
                override fun onSuccess(response: Response<String>?) {
                    // The body may be null when the response is missing; PriceUtil formats it with
                    // 2 decimal places.
                    binding.tvDonationAmount.text = PriceUtil.formatDecimal(response?.body(), 2)
                }

                override fun onFailure(response: Response<String>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@DonationActivity, response?.exception?.message)
                }
            })
        // The first list load passes false, so its result replaces the adapter contents instead of
        // being appended.
        getDonateRecordList(false)
    }

    private fun getDonateRecordList(isLoadMore : Boolean) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)

        NetworkService.newInstance(this)
            .onGet("order/app/order/welfare")
            .onGetRequestWithHeader(object: ObjectCallback<DonationPageEntity>(DonationPageEntity::class.java) {
                override fun onSuccess(response: Response<DonationPageEntity>?) {
                    response?.body()?.let {
                        if(isLoadMore) {
                            donationAdapter.addData(it.list)
                            if(it.list.size < pageSize) {
                                isLoadFinish = true
                                donationAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                donationAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            // The initial load does not compare the page size with pageSize, so
                            // isLoadFinish is unchanged here.
                            donationAdapter.setList(it.list)
                        }
                    }
                }

                override fun onFailure(response: Response<DonationPageEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@DonationActivity, response?.exception?.message)
                    // Only load-more failures roll back the page and mark the load as failed; a
                    // failed initial load only shows the toast.
                    if(isLoadMore) {
                        pageNumber -= 1
                        donationAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }, params)
    }
}
