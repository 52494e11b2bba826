/*
 * Shows paged balance-income entries with pull-to-refresh and a type filter. Refresh, the first
 * load and a changed filter each reset pageNumber to 1 and isLoadFinish to false, then call
 * getData(false), which replaces the list. Load-more advances pageNumber and appends rows. The
 * filter dialog is created once and reused, and it gets the remembered checkPosition each time it
 * opens. Each request's onFinish stops the refresh indicator, and after a failed load-more it
 * rolls the page back and shows the load-more failure state.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityNewBillDetailBinding
import com.lanvelia.zylm.ui.adapter.BillDetailAdapter
import com.lanvelia.zylm.ui.dialog.BillFilterDialog
import com.lanvelia.zylm.ui.entity.BillDetailEntity
import com.lanvelia.zylm.ui.entity.BillFilterTypeBean
import com.lanvelia.zylm.ui.ktx.addVerticalDivider
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

/**
 * 新的账单明细
 */
class NewBillDetailActivity : BasePackLayoutBindingActivity<ActivityNewBillDetailBinding>() {

    var billAdapter : BillDetailAdapter = BillDetailAdapter()
    var pageNumber = 1
    var pageSize = 20
    /**
     * Filter type sent with requests; 0, shown as "全部", sends no type at all.
     */
    var type = 0
    var isLoadFinish = false
    /**
     * Null until the filter is first tapped, then reused for every later tap and torn down in
     * onDestroy.
     */
    var dialog: BillFilterDialog? = null
    /**
     * Row last picked in the filter dialog, kept here so the reused dialog can show it as checked.
     */
    var checkPosition = 0
    override fun getToolbarTitle(): CharSequence {
        return "账单明细"
    }

    override fun initView() {
        binding.refreshLayout.setColorScheme(R.color.mainColor)
        binding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            isLoadFinish = false
            getData(false)
        }

        binding.tvFilterType.text = "全部"
        binding.tvFilterType.setOnClickListener {
            if (dialog == null){
                dialog = BillFilterDialog()
            }
            // The saved position is pushed into both the dialog and its adapter before each show,
            // so the previous pick appears checked.
            dialog!!.checkedPosition = checkPosition
            dialog!!.getBillFilterAdapter().setCheckPosition(checkPosition)
            dialog!!.onFilterDismissListener = object :BillFilterDialog.OnFilterDismissListener{
                override fun onDismiss(data: BillFilterTypeBean, checkPos: Int) {
                    LogUtils.warnInfo(data.filterType.toString()+"xx")
                    LogUtils.warnInfo(data.name+"xx")
                    // Saved before the type check, so even a pick of the same type is remembered
                    // for the next opening.
                    checkPosition = checkPos
                    // Picking the current type again triggers no reload.
                    if (type == data.filterType) return
                    type = data.filterType
                    binding.tvFilterType.text = data.name
                    pageNumber = 1
                    binding.refreshLayout.post{
                        binding.refreshLayout.isRefreshing = true
                    }
                    pageNumber = 1
                    isLoadFinish = false
                    getData(false)
                }
            }
            dialog?.show(supportFragmentManager)
        }

        binding.rvBill.setLinearLayoutManager(this)
        binding.rvBill.adapter = billAdapter
        addVerticalDivider(binding.rvBill)
        // Shown by the adapter while the list has no rows, e.g. after a first page with an empty
        // list.
        billAdapter.setEmptyView(R.layout.layout_empty_list)
        billAdapter.loadMoreModule.isEnableLoadMore = true
        billAdapter.loadMoreModule.setOnLoadMoreListener {
            // After a short page, further load-more events end immediately without a request.
            if (isLoadFinish){
                billAdapter.loadMoreModule.loadMoreEnd(false)
                return@setOnLoadMoreListener
            }
            pageNumber += 1
            getData(true)
        }
    }

    override fun initData() {
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun isNeedPackLayout() = false

    override fun onLoadingDatas() {
        binding.refreshLayout.post{
            binding.refreshLayout.isRefreshing = true
        }
        pageNumber = 1
        isLoadFinish = false
        getData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.onDestroy()
    }

    fun getData(isLoadMore:Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber" , pageNumber)
        params.put("pageSize" , pageSize)
        // Only a positive type is sent, so type 0 asks for every entry.
        if (type > 0)  params.put("type" , type)
        NetworkService.newInstance(this).onGet("userorg/app/userbalance/income")
            .onGetRequestWithHeader(object :ObjectCallback<BillDetailEntity>(BillDetailEntity::class.java){
                private var listLoaded = false

                override fun onSuccess(response: Response<BillDetailEntity>?) {
                    val body = response?.body()
                    // A body without a list counts as failed, the same as a missing body.
                    if (body?.list != null){
                        listLoaded = true
                        if (isLoadMore){
                            billAdapter.addData(body.list)
                            // A page shorter than pageSize, e.g. 12 rows when 20 were asked for,
                            // ends paging.
                            if (body.list.size < pageSize){
                                isLoadFinish = true
                                billAdapter.loadMoreModule.loadMoreEnd(false)
                            } else
                                billAdapter.loadMoreModule.loadMoreComplete()
                        }else
                            billAdapter.setList(body.list)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // A failed load-more decrements pageNumber so the next attempt retries the
                    // same page, and it shows the failure footer.
                    if (isLoadMore && !listLoaded) {
                        pageNumber -= 1
                        billAdapter.loadMoreModule.loadMoreFail()
                    }
                    // Runs after every request, successful or not, so the refresh indicator always
                    // stops.
                    binding.refreshLayout.post{
                        binding.refreshLayout.isRefreshing = false
                    }

                }
            },params)
    }
}
