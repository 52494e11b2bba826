/*
 * Shows a bottom sheet of express companies, fetched page by page from
 * order/app/backorder/express, and passes the tapped one to onSelectListener. onViewCreated wires
 * the adapter, the item click and the load-more hook, then requests the first page. pageNumber and
 * isLoadFinish hold the paging state: the load-more hook advances the page, and getData's
 * callbacks either mark the end or roll the page back.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogChooseExpressCompanyBinding
import com.lanvelia.zylm.ui.adapter.ExpressCompanyAdapter
import com.lanvelia.zylm.ui.entity.ExpressCompanyEntity
import com.lanvelia.zylm.ui.entity.ExpressResultEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class ChooseExpressCompanyDialog : AbsDialogFragment<DialogChooseExpressCompanyBinding?>() {

    interface OnSelectListener {
        fun onSelect(expressCompany: ExpressCompanyEntity)
    }

    /**
     * While this is null, tapping a company does nothing and the dialog stays open.
     */
    var onSelectListener: OnSelectListener? = null
    /**
     * Once this is true, reaching the end of the list only signals the end again and sends no
     * request.
     */
    var isLoadFinish = false
    var expressCompanyAdapter = ExpressCompanyAdapter()
    var pageNumber = 1
    var pageSize = 20

    /**
     * The dialog takes the full width and 60% of the screen height, pinned to the bottom, so a
     * 1920 px tall screen gives a 1152 px high dialog. It runs from onStart, after the dialog
     * exists.
     */
    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        val params = dialog!!.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (dm.heightPixels * 0.6).toInt())
        }
        params!!.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    override fun createViewBinding(): DialogChooseExpressCompanyBinding {
        return DialogChooseExpressCompanyBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            binding.rvExpressCompany.setLinearLayoutManager(it)
        }
        binding.rvExpressCompany.adapter = expressCompanyAdapter
        expressCompanyAdapter.setOnItemClickListener { _, view, position ->
            if (onSelectListener != null) {
                // The item is cast to ExpressCompanyEntity, and the dialog closes only after the
                // listener has received it.
                onSelectListener?.onSelect(expressCompanyAdapter.data[position] as ExpressCompanyEntity)
                this.dismissAllowingStateLoss()
            }
        }
        expressCompanyAdapter.loadMoreModule.isEnableLoadMore = true
        expressCompanyAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isLoadFinish) {
                expressCompanyAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // The page number is advanced before the request, and a failed load-more undoes
                // this so the same page is retried.
                pageNumber += 1
                getData(true)
            }
        }
        getData()
    }

    /**
     * A first load replaces the list and never sets isLoadFinish, while a load-more appends. With
     * pageSize 20, a page of 7 items is appended and, since 7 < 20, paging ends. A full page of 20
     * calls loadMoreComplete so the next page can be requested.
     */
    private fun getData(isLoadMore: Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        NetworkService.newInstance(context)
            .onGet("order/app/backorder/express")
            .onGetRequestWithHeader(object : ObjectCallback<ExpressResultEntity>(ExpressResultEntity::class.java){
                override fun onSuccess(response: Response<ExpressResultEntity>?) {
                    val result = response?.body()
                    result?.let {
                        if (isLoadMore) {
                            expressCompanyAdapter.addData(it.list)
                            if (it.list.size < pageSize) {
                                isLoadFinish = true
                                expressCompanyAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                expressCompanyAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            expressCompanyAdapter.setList(it.list)
                        }
                    }
                }

                override fun onFailure(response: Response<ExpressResultEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(context, response?.exception?.message)
                    if (isLoadMore) {
                        pageNumber -= 1
                        expressCompanyAdapter.loadMoreModule.loadMoreFail()
                    }
                }

            }, params)

    }

    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }
}
